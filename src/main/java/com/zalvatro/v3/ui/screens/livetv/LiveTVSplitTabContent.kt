/*
 * Draws a 28 by 50 dp tab with a dimmed TV icon. Its only behaviour is writing true to the shared
 * showSplitTab state when tapped. The split panel writes false to the same state, so the two
 * toggle one flag between them. Tapping while the flag is already true writes the same value
 * again.
 */
package com.zalvatro.v3.ui.screens.livetv

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Tv
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/**
 * Small tab that reopens the split-screen panel when tapped.
 */
internal class LiveTVSplitTabContent(
    private val showSplitTab: MutableState<Boolean>
) {

    @Composable
    operator fun invoke(scope: AnimatedVisibilityScope) {
        // clickable comes after clip, so the touch ripple stays inside the rounded left corners.
        // The whole 28 by 50 dp box is the tap target.
        Box(
            modifier = Modifier
                .width(28.dp)
                .height(50.dp)
                .clip(RoundedCornerShape(topStart = 8.dp, bottomStart = 8.dp))
                .background(BluePalette.accentLight.copy(alpha = 0.2f))
                .border(
                    1.dp,
                    BluePalette.accentLight.copy(alpha = 0.3f),
                    RoundedCornerShape(topStart = 8.dp, bottomStart = 8.dp)
                )
                .clickable { showSplitTab.value = true },
            contentAlignment = Alignment.Center
        ) {
            // The icon is decorative, with a null description and white at 60 percent alpha. That
            // leaves the tab without any spoken label.
            Icon(
                imageVector = Icons.Filled.Tv,
                contentDescription = null,
                modifier = Modifier.size(16.dp),
                tint = Color.White.copy(alpha = 0.6f)
            )
        }
    }
}
