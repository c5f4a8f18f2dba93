/*
 * Draws a clickable, focusable card that announces the next episode and counts down to it,
 * recomputing everything from the duration and position states on each recomposition. The
 * remaining seconds drive both the progress bar and the countdown label, while the season and
 * episode strings feed the subtitle line. One interaction source links focus styling to click
 * handling, and a click first clears the shared prompt flag and then calls onPlayNext. isTv
 * changes only sizes, spacing and font sizes.
 */
package com.zalvatro.v3.ui.screens.player

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.focusable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.SkipNext
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

@Composable
fun NextEpisodeOverlay(
    episode: String?,
    season: String?,
    isTv: Boolean,
    nextEpisodeFocus: FocusRequester,
    onPlayNext: () -> Unit,
    duration: State<Long>,
    currentPosition: State<Long>,
    showNextEpisodePrompt: MutableState<Boolean>
) {
    // Integer division drops the fraction and negatives clamp to zero: a 3,600,000 ms duration at
    // position 3,530,500 ms leaves 69 s, and a position past the duration gives 0.
    val remainingSec = ((duration.value - currentPosition.value) / 1000).coerceAtLeast(0)
    // Fills up as the 120-second countdown runs out.
    val progress = (120f - remainingSec) / 120f
    
    // Shows the episode after the given one, so "4" becomes "5"; a null or non-numeric episode
    // shows "?".
    val nextEpNum = episode?.toIntOrNull()?.plus(1)?.toString() ?: "?"
    // Season is shown exactly as passed, with "?" for null.
    val seasonNum = season ?: "?"

    // The same source is passed to focusable and clickable, so the focus state read below belongs
    // to the element that takes the click.
    val interactionSource = remember { MutableInteractionSource() }
    val isFocused by interactionSource.collectIsFocusedAsState()
    val borderWidth = if (isFocused) 2.dp else 1.dp
    val borderColor = if (isFocused) Color(0xFF64B5F6) else Color.White.copy(alpha = 0.2f)

    // Clip comes before background so the fill is rounded, the focus requester precedes focusable
    // so it targets this node, and padding comes last so it insets only the content, not the
    // border or click area.
    Box(
        modifier = Modifier
            .width(if (isTv) 320.dp else 240.dp)
            .clip(RoundedCornerShape(16.dp))
            .background(Color(0xFF0A1628).copy(alpha = 0.95f))
            .border(borderWidth, borderColor, RoundedCornerShape(16.dp))
            .focusRequester(nextEpisodeFocus)
            .focusable(interactionSource = interactionSource)
            .clickable(interactionSource = interactionSource, indication = null) { 
                // The prompt flag is cleared before onPlayNext runs; indication is null, so focus
                // feedback comes only from the border.
                showNextEpisodePrompt.value = false
                onPlayNext() 
            }
            .padding(if (isTv) 20.dp else 12.dp)
    ) {
        Column {
            Row(verticalAlignment = Alignment.CenterVertically) {
                Box(
                    modifier = Modifier
                        .size(if (isTv) 40.dp else 32.dp)
                        .background(Color(0xFF1E88E5).copy(alpha = 0.2f), CircleShape),
                    contentAlignment = Alignment.Center
                ) {
                    Icon(
                        imageVector = Icons.Filled.SkipNext,
                        contentDescription = null,
                        modifier = Modifier.size(if (isTv) 24.dp else 18.dp),
                        tint = Color(0xFF64B5F6)
                    )
                }
                Spacer(modifier = Modifier.width(if (isTv) 16.dp else 10.dp))
                Column {
                    Text(
                        text = "Siguiente Episodio",
                        color = Color.White,
                        fontSize = if (isTv) 16.sp else 14.sp,
                        fontWeight = FontWeight.Bold
                    )
                    Text(
                        text = "Temp $seasonNum • Ep $nextEpNum",
                        color = Color.White.copy(alpha = 0.6f),
                        fontSize = if (isTv) 13.sp else 11.sp
                    )
                }
            }
            
            Spacer(modifier = Modifier.height(if (isTv) 16.dp else 10.dp))
            
            // Progress bar
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(4.dp)
                    .clip(RoundedCornerShape(2.dp))
                    .background(Color.White.copy(alpha = 0.1f))
            ) {
                // When more than 120 s remain, progress is negative and clamps to an empty bar; 90
                // s left gives (120 - 90) / 120 = 0.25 of the width.
                Box(
                    modifier = Modifier
                        .fillMaxWidth(progress.coerceIn(0f, 1f))
                        .fillMaxHeight()
                        .clip(RoundedCornerShape(2.dp))
                        .background(Color(0xFF1E88E5))
                )
            }
            
            Spacer(modifier = Modifier.height(8.dp))
            // Counts whole seconds, matching remainingSec, and reads 0s once the position reaches
            // the duration.
            Text(
                text = "Iniciando en ${remainingSec}s",
                color = Color.White.copy(alpha = 0.4f),
                fontSize = if (isTv) 12.sp else 10.sp,
                modifier = Modifier.align(Alignment.End)
            )
        }
    }
}
