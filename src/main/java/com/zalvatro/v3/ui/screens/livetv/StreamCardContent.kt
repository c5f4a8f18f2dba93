/*
 * Draws a stream card as layers in one Box: either an error panel or the live ExoPlayer surface,
 * then an optional poster thumbnail, then a reconnect badge. Every layer reads the same
 * StreamErrorState. The error panel shows only when hasError is true and isReconnecting is false.
 * The badge shows whenever isReconnecting is true. The poster needs MINI mode, no error and a
 * non-null poster URL. isTv picks which player composable is used, and small shrinks the icon and
 * thumbnail. Build it with current values and invoke it inside a composable Column.
 */
package com.zalvatro.v3.ui.screens.livetv

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.border
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Warning
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.media3.exoplayer.ExoPlayer
import coil.compose.AsyncImage
import androidx.compose.ui.layout.ContentScale

internal class StreamCardContent(
    private val state: StreamErrorState,
    private val isTv: Boolean,
    private val exo: ExoPlayer,
    private val mode: PlayerMode,
    private val channelPoster: String?,
    private val small: Boolean
) {
    @Composable
    operator fun invoke(scope: ColumnScope) {
    // This full-size modifier is reused for the panel, the player and the poster image, so each of
    // them fills its own parent.
    val modifier = Modifier.fillMaxSize()
    // Children are stacked in call order, so the thumbnail and badge are drawn over the base
    // layer. For example, with hasError and isReconnecting both true, the player stays visible,
    // the poster is hidden because hasError is true, and the badge shows the message.
    Box(modifier = modifier, contentAlignment = Alignment.TopStart) {
        // The error panel replaces the player only while not reconnecting
        when {
            // While reconnecting, the player stays visible and the badge below shows message
            // instead of this panel, even if hasError is also true.
            state.hasError && !state.isReconnecting -> {
                Box(
                    modifier = modifier.background(BluePalette.bgDark),
                    contentAlignment = Alignment.Center
                ) {
                    Column(horizontalAlignment = Alignment.CenterHorizontally) {
                // The warning circle is 32 dp around an 18 dp icon when small, and 40 dp around a
                // 22 dp icon otherwise.
                Box(
                            modifier = Modifier.size(if (small) 32.dp else 40.dp)
                                .background(BluePalette.live.copy(alpha = 0.1f), CircleShape),
                            contentAlignment = Alignment.Center
                        ) {
                            Icon(Icons.Filled.Warning, "Error", modifier = Modifier.size(if (small) 18.dp else 22.dp), tint = BluePalette.live)
                        }
                        Spacer(modifier = Modifier.height(3.dp))
                        Text(state.message, color = Color.White, fontSize = 9.sp, fontWeight = FontWeight.Bold, textAlign = TextAlign.Center)
                    }
                }
            }
            else -> {
                // isTv selects StablePlayerView, otherwise StableTexturePlayer; both get the same
                // exo instance over a black background.
                if (isTv) StablePlayerView(exo, modifier.background(Color.Black))
                else StableTexturePlayer(exo, modifier.background(Color.Black))
            }
        }
        // Channel poster thumbnail (MINI mode only)
        if (mode == PlayerMode.MINI && !state.hasError && channelPoster != null) {
            // The thumbnail is pinned to the top-end corner with 6 dp inset. It is 24 dp square
            // when small and 28 dp otherwise, with rounded 4 dp corners and a translucent backing.
            Box(
                modifier = Modifier.align(Alignment.TopEnd).padding(6.dp).size(if (small) 24.dp else 28.dp)
                    .shadow(4.dp, RoundedCornerShape(4.dp))
                    .clip(RoundedCornerShape(4.dp))
                    .background(Color.Black.copy(alpha = 0.5f))
                    .padding(2.dp)
            ) {
                // The poster is scaled with Fit, so the whole image stays visible inside the 2 dp
                // padded box.
                AsyncImage(model = channelPoster, contentDescription = "Channel", modifier = modifier, contentScale = ContentScale.Fit)
            }
        }
        // Reconnect overlay
        if (state.isReconnecting) {
            // The badge is centered at the bottom over whatever base layer is shown, with a 1 dp
            // border and 5 dp rounded corners.
            Box(
                modifier = Modifier.align(Alignment.BottomCenter).padding(4.dp)
                    .shadow(4.dp, RoundedCornerShape(5.dp))
                    .clip(RoundedCornerShape(5.dp))
                    .background(BluePalette.reconnectBg)
                    .border(1.dp, BluePalette.reconnectBorder, RoundedCornerShape(5.dp))
                    .padding(horizontal = 6.dp, vertical = 3.dp)
            ) {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    CircularProgressIndicator(modifier = Modifier.size(10.dp), color = BluePalette.accentLight, strokeWidth = 2.dp)
                    Spacer(modifier = Modifier.width(4.dp))
                    // This is the same state.message text that the error panel would otherwise
                    // show.
                    Text(state.message, color = BluePalette.reconnectText, fontSize = 8.sp, fontWeight = FontWeight.SemiBold)
                }
            }
        }
    }
}
}
