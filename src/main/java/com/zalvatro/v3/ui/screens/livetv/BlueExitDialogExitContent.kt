/*
 * Supplies the bold white label of the exit dialog's confirm button, sized 13 sp on TV and 11 sp
 * otherwise like the cancel label; the row scope goes unused.
 */
package com.zalvatro.v3.ui.screens.livetv

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

internal class BlueExitDialogExitContent(
    private val isTv: Boolean,
) {
    @Composable
    operator fun invoke(scope: RowScope) {
        Text(
            "Salir",
            color = Color.White,
            fontSize = if (isTv) 13.sp else 11.sp,
            fontWeight = FontWeight.Bold,
        )
    }
}
