/*
 * Supplies the row content of a retry control: a 16 dp refresh icon, a 6 dp gap, then a semibold
 * label that grows from 13 sp to 14 sp on TV.
 */
package com.zalvatro.v3.ui.screens.livetv

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

internal class BlueErrorRetryContent(
    private val isTv: Boolean,
) {
    /**
     * The RowScope argument is unused; it only lets the caller pass its button content scope, and
     * the enclosing row lays out these three children.
     */
    @Composable
    operator fun invoke(scope: RowScope) {
        Icon(
            Icons.Filled.Refresh,
            "Retry",
            Modifier.size(16.dp),
        )
        Spacer(
            Modifier.width(6.dp),
        )
        Text(
            "Reintentar",
            fontSize = if (isTv) 14.sp else 13.sp,
            fontWeight = FontWeight.SemiBold,
        )
    }
}
