/*
 * Renders a small rounded pill with a list icon and the bold label "Canal" over a translucent
 * accent background. Tapping it sets the shared splitShowingChannelList flag to true and writes
 * the current time into lastSplitTouchTime. Both states belong to the caller, so these writes
 * reach every composable that reads them.
 */
package com.zalvatro.v3.ui.screens.livetv

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.List
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * Holds references to caller-owned MutableState objects rather than plain values, so the click
 * handler can write to state that the rest of the split-view screen observes.
 */
internal class ChannelHeaderContent(
    private val splitShowingChannelList: MutableState<Boolean>,
    private val lastSplitTouchTime: MutableState<Long>
) {
    @Composable
    operator fun invoke(scope: AnimatedVisibilityScope) {
        // Shadow and background use the same 20dp rounded shape, so the shadow follows the pill
        // outline. Because clickable comes before padding, the 12dp by 8dp padding is part of the
        // tappable area.
        Box(
            modifier = Modifier
                .shadow(8.dp, RoundedCornerShape(20.dp))
                .background(
                    BluePalette.accent.copy(alpha = 0.9f),
                    RoundedCornerShape(20.dp)
                )
                .clickable {
                    splitShowingChannelList.value = true
                    // Wall-clock milliseconds at the moment of the tap, so readers of
                    // lastSplitTouchTime can measure how long ago the last interaction was.
                    lastSplitTouchTime.value = System.currentTimeMillis()
                }
                .padding(horizontal = 12.dp, vertical = 8.dp),
            contentAlignment = Alignment.Center
        ) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                Icon(
                    imageVector = Icons.Default.List,
                    contentDescription = null,
                    modifier = Modifier.size(16.dp),
                    tint = Color.White
                )
                Spacer(modifier = Modifier.width(4.dp))
                Text(
                    text = "Canal",
                    color = Color.White,
                    fontSize = 11.sp,
                    fontWeight = FontWeight.Bold
                )
            }
        }
    }
}
