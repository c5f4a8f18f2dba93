/*
 * Supplies the text of the exit dialog's cancel button, a semibold label at 13 sp on TV and 11 sp
 * otherwise; the row scope argument goes unused.
 */
package com.zalvatro.v3.ui.screens.livetv

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

internal class BlueExitDialogCancelContent(
    private val isTv: Boolean,
) {
    @Composable
    operator fun invoke(scope: RowScope) {
        Text(
            "Cancelar",
            fontSize = if (isTv) 13.sp else 11.sp,
            fontWeight = FontWeight.SemiBold,
        )
    }
}
