/*
 * Watches a Media3 ExoPlayer and turns playback errors and stalls into recovery coroutines, then
 * clears the retry bookkeeping once playback is ready again. It shares a Compose StreamErrorState
 * with the recovery functions, always replacing it with a copy, and passes along the playing
 * indices so recovery acts on the current channel. A stall is detected only by comparing
 * consecutive buffering events, so the last position must be stored on each one.
 */
package com.zalvatro.v3.ui.screens.livetv

import androidx.compose.runtime.MutableState
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import com.zalvatro.v3.data.model.ChannelCategory
import com.zalvatro.v3.viewmodel.LiveTVViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** Listener del reproductor principal: detecta stalls y delega la recuperación. */
internal class PlayerListener(
    private val coroutineScope: CoroutineScope,
    private val exoPlayer: ExoPlayer,
    private val categoriesWithFavs: List<ChannelCategory>,
    private val deviceId: String,
    private val viewModel: LiveTVViewModel,
    private val streamErrorState: MutableState<StreamErrorState>,
    private val currentPlayingIndex: MutableState<Int>,
    private val currentPlayingCategoryIndex: MutableState<Int>
) : Player.Listener {

    override fun onPlayerError(error: PlaybackException) {
        coroutineScope.launch {
            recoverFromPlayerError(
                exoPlayer, categoriesWithFavs, deviceId, viewModel,
                streamErrorState, currentPlayingIndex, currentPlayingCategoryIndex
            )
        }
    }

    override fun onPlaybackStateChanged(playbackState: Int) {
        when (playbackState) {
            Player.STATE_BUFFERING -> {
                val currentPosition = exoPlayer.currentPosition
                // A stall is buffering again at the same nonzero position, e.g. 120000 twice;
                // position 0 at startup never counts, and isFrozen prevents a second recovery
                // while one is pending.
                if (streamErrorState.value.lastPlaybackPosition == currentPosition &&
                    currentPosition > 0 && !streamErrorState.value.isFrozen
                ) {
                    streamErrorState.value = streamErrorState.value.copy(isFrozen = true)
                    coroutineScope.launch {
                        recoverStalledStream(
                            exoPlayer, categoriesWithFavs, deviceId, viewModel,
                            streamErrorState, currentPlayingIndex, currentPlayingCategoryIndex
                        )
                    }
                }
                // Stored after the check so the next buffering event compares against this one.
                streamErrorState.value = streamErrorState.value.copy(lastPlaybackPosition = currentPosition)
            }
            Player.STATE_READY -> {
                // Reaching READY clears both the view model's counter and every error flag.
                viewModel.streamRetries.element = 0
                streamErrorState.value = streamErrorState.value.copy(
                    retryCount = 0,
                    isReconnecting = false,
                    isFrozen = false,
                    isRecovering = false
                )
            }
        }
    }

    override fun onIsPlayingChanged(isPlaying: Boolean) {
        // Any stop while READY, including a user pause, restarts playback.
        if (!isPlaying && exoPlayer.playbackState == Player.STATE_READY) {
            exoPlayer.play()
        }
    }
}
