/*
 * Draws a small rounded label whose text comes from a shared MutableState<String>, so the code
 * that writes that state decides the message. The class keeps no state of its own. A caller builds
 * it with the state and calls it as a composable through invoke, passing an
 * AnimatedVisibilityScope.
 */
package com.zalvatro.v3.ui.screens.livetv

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * Toast showing the message about a favourite being added or removed.
 */
internal class FavToastContent(
    private val showFavToast: MutableState<String>
) {

    @Composable
    operator fun invoke(scope: AnimatedVisibilityScope) {
        // Modifier order matters here. The shadow is drawn first with the same 8 dp corners. Clip
        // then trims the background to those corners, and the border follows that shape. Padding
        // comes last, so the 14 by 8 dp inset sits inside the border instead of around it.
        Box(
            modifier = Modifier
                .shadow(6.dp, RoundedCornerShape(8.dp))
                .clip(RoundedCornerShape(8.dp))
                .background(BluePalette.bgDark.copy(alpha = 0.9f))
                .border(
                    1.dp,
                    BluePalette.favorite.copy(alpha = 0.4f),
                    RoundedCornerShape(8.dp)
                )
                .padding(horizontal = 14.dp, vertical = 8.dp)
        ) {
            // Reading showFavToast.value here makes this composable recompose whenever the string
            // changes. An empty string still draws the padded, bordered box, just with no text.
            Text(
                showFavToast.value,
                color = BluePalette.favorite,
                fontSize = 12.sp,
                fontWeight = FontWeight.Bold
            )
        }
    }
}
