/*
 * Lays out a horizontal strip of chips, one per entry in splitChannels, each showing a volume icon
 * and the channel's nombre. The chip whose position equals splitAudioIndex gets a light accent
 * fill, a border and a volume-up icon; the others are faint, with a muted volume-off icon. Tapping
 * a chip passes its index to updateSplitAudio, records it as splitSelectedIndex and stamps
 * lastSplitTouchTime. Because both states are read during composition, the strip redraws whenever
 * the list or the audio index changes.
 */
package com.zalvatro.v3.ui.screens.livetv

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.VolumeOff
import androidx.compose.material.icons.filled.VolumeUp
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

internal class SplitChannelListContent(
    private val splitChannels: MutableState<List<SplitChannel>>,
    private val splitAudioIndex: MutableState<Int>,
    private val splitSelectedIndex: MutableState<Int>,
    private val lastSplitTouchTime: MutableState<Long>
) {
    @Composable
    operator fun invoke(scope: AnimatedVisibilityScope) {
        // clip gives the rectangular background its 20dp rounded corners, while the border is
        // drawn separately with the same shape. With an empty channel list, the padded, bordered
        // strip is still drawn.
        Row(
            modifier = Modifier
                .clip(RoundedCornerShape(20.dp))
                .background(BluePalette.bgDark.copy(alpha = 0.85f), RectangleShape)
                .border(
                    1.dp,
                    BluePalette.accent.copy(alpha = 0.3f),
                    RoundedCornerShape(20.dp)
                )
                .padding(horizontal = 14.dp, vertical = 6.dp),
            horizontalArrangement = Arrangement.spacedBy(10.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // For example, with three channels and splitAudioIndex 1, only the middle chip is
            // highlighted. An index outside the list, such as -1, highlights none.
            splitChannels.value.forEachIndexed { index, channel ->
                // The channel whose audio is currently playing is highlighted
                val selected = splitAudioIndex.value == index
                Box(
                    modifier = Modifier
                        .clip(RoundedCornerShape(8.dp))
                        .background(
                            if (selected) BluePalette.accentLight.copy(alpha = 0.3f)
                            else Color.White.copy(alpha = 0.05f),
                            RectangleShape
                        )
                        .border(
                            1.dp,
                            if (selected) BluePalette.accentLight else Color.Transparent,
                            RoundedCornerShape(8.dp)
                        )
                        .clickable {
                            // Passes this chip's loop index, which is its position in the list as
                            // last composed, to updateSplitAudio along with both states. The same
                            // index then becomes splitSelectedIndex.
                            updateSplitAudio(splitAudioIndex, splitChannels, index)
                            splitSelectedIndex.value = index
                            lastSplitTouchTime.value = System.currentTimeMillis()
                        }
                        .padding(horizontal = 10.dp, vertical = 5.dp),
                    contentAlignment = Alignment.Center
                ) {
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        Icon(
                            imageVector = if (selected) Icons.Default.VolumeUp else Icons.Default.VolumeOff,
                            contentDescription = null,
                            modifier = Modifier.size(13.dp),
                            tint = if (selected) BluePalette.accentLight else Color.White.copy(alpha = 0.5f)
                        )
                        Spacer(modifier = Modifier.width(4.dp))
                        // maxLines = 1 keeps every chip one line tall, so a long name is cut off
                        // instead of growing the strip.
                        Text(
                            text = channel.channel.nombre,
                            color = Color.White,
                            fontSize = 9.sp,
                            fontWeight = FontWeight.Medium,
                            maxLines = 1
                        )
                    }
                }
            }
        }
    }
}
