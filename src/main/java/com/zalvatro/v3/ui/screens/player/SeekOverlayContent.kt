/*
 * Draws the badge shown while seeking: a direction label above the formatted playback position,
 * inside a translucent rounded box. It reads seekLabel, seekDirection and currentPosition from
 * shared state, so it recomposes whenever those holders change. Text sizes and padding are larger
 * when isTv is true.
 */
package com.zalvatro.v3.ui.screens.player

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

internal class SeekOverlayContent(
    private val accentGlow: Color,
    private val accentBlue: Color,
    private val isTv: Boolean,
    private val accentLight: Color,
    private val seekLabel: MutableState<String>,
    private val seekDirection: MutableIntState,
    private val currentPosition: MutableState<Long>
) {

    @Composable
    fun AnimatedVisibilityScope.invoke() {
        // The same shape is used for both the clip and the border, so their corners line up.
        val shape = RoundedCornerShape(16.dp)
        val paddingHorizontal = if (isTv) 36.dp else 24.dp
        val paddingVertical = if (isTv) 18.dp else 12.dp
        // Clipping comes first so the background is cut to the rounded shape, and padding comes
        // last so it insets the text inside the border rather than the border itself.
        val modifier = Modifier
            .clip(shape)
            .background(accentGlow.copy(alpha = 0.85f))
            .border(1.dp, accentBlue.copy(alpha = 0.4f), shape)
            .padding(horizontal = paddingHorizontal, vertical = paddingVertical)
        Box(modifier = modifier, contentAlignment = Alignment.Center) {
            Column(horizontalAlignment = Alignment.CenterHorizontally) {
                // Without a label, show an arrow for the seek direction
                val label = seekLabel.value.ifEmpty { if (seekDirection.intValue < 0) "◀◀" else "▶▶" }
                val labelSize = if (isTv) 22.sp else 18.sp
                Text(text = label, color = accentLight, fontSize = labelSize, fontWeight = FontWeight.Bold)
                Spacer(modifier = Modifier.height(4.dp))
                val size = if (isTv) 20.sp else 16.sp
                Text(text = formatTime(currentPosition.value), color = Color.White, fontSize = size, fontWeight = FontWeight.Medium)
            }
        }
    }
}
