/*
 * Renders one channel category as a single-line tab label. Its padding and font size follow isTv,
 * and its color and weight follow selected. All three values are fixed when the class is
 * constructed and are drawn each time it is invoked as a composable.
 */
package com.zalvatro.v3.ui.screens.livetv

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.zalvatro.v3.data.model.ChannelCategory

internal class CategoryTabContent(
    private val category: ChannelCategory,
    private val isTv: Boolean,
    private val selected: Boolean
) {
    @Composable
    operator fun invoke(scope: ColumnScope) {
    // On TV the label gets 16×8 dp padding and 14 sp text, otherwise 12×6 dp and 10 sp. A selected
    // tab is white and bold, any other uses textSecondary at normal weight. Long names are cut
    // with an ellipsis on one line.
    Text(
        category.nombre,
        modifier = Modifier.padding(horizontal = if (isTv) 16.dp else 12.dp, vertical = if (isTv) 8.dp else 6.dp),
        color = if (selected) Color.White else BluePalette.textSecondary,
        fontSize = if (isTv) 14.sp else 10.sp,
        fontWeight = if (selected) FontWeight.Bold else FontWeight.Normal,
        overflow = TextOverflow.Ellipsis,
        maxLines = 1
    )
}
}
