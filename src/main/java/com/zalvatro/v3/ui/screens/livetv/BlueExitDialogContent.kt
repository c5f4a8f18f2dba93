/*
 * Wraps the exit confirmation body in a rounded card with a surface fill and a faint accent
 * border, fixed at 320 dp wide on TV and 280 dp otherwise, while the height follows the content.
 * The callbacks are handed straight to the card content, which wires onNo to cancel and onOk to
 * exit.
 */
package com.zalvatro.v3.ui.screens.livetv

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal class BlueExitDialogContent(
    private val isTv: Boolean,
    private val onNo: () -> Unit,
    private val onOk: () -> Unit,
) {
    @Composable
    operator fun invoke() {
        Card(
            modifier = Modifier.width(
                if (isTv) 320.dp else 280.dp,
            ).wrapContentHeight(),
            shape = RoundedCornerShape(16.dp),
            colors = CardDefaults.cardColors(
                containerColor = BluePalette.surface,
            ),
            border = BorderStroke(1.dp, BluePalette.accent.copy(alpha = 0.2f)),
            content = {
                BlueExitDialogCardContent(isTv, onNo, onOk).invoke(this)
            },
        )
    }
}
