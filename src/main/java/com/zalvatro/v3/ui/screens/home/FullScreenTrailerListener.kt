/*
 * Mirrors an ExoPlayer's playback state into a Compose buffering flag and calls the dismiss
 * callback once playback reaches its end.
 */
package com.zalvatro.v3.ui.screens.home

import androidx.compose.runtime.MutableState
import androidx.media3.common.Player

internal class FullScreenTrailerListener(
    val onDismiss: () -> Unit,
    val isBufferingState: MutableState<Boolean>,
) : Player.Listener {

    override fun onPlaybackStateChanged(playbackState: Int) {
        // This is recomputed on every state change, so the flag clears as soon as the player moves
        // to ready, idle or ended.
        isBufferingState.value = playbackState == Player.STATE_BUFFERING
        if (playbackState == Player.STATE_ENDED) {
            onDismiss.invoke()
        }
    }
}
