/*
 * Loads a channel's stream into a player, preferring the view model's secure URL over the
 * channel's own URL. Only the main player, marked by isMain, touches the shared error state. For
 * the main player it resets the retry counter, shows a connecting message, then clears or sets the
 * error. Split players load silently, and their failures are swallowed.
 */
package com.zalvatro.v3.ui.screens.livetv

import androidx.compose.runtime.MutableState
import androidx.media3.common.MediaItem
import androidx.media3.exoplayer.ExoPlayer
import com.zalvatro.v3.data.model.Channel
import com.zalvatro.v3.viewmodel.LiveTVViewModel

internal suspend fun loadStream(
    isMain: Boolean,
    viewModel: LiveTVViewModel,
    channel: Channel,
    deviceId: String,
    player: ExoPlayer,
    streamErrorState: MutableState<StreamErrorState>
) {
    try {
        if (isMain) {
            // Each new main load starts with a fresh retry budget.
            viewModel.streamRetries.element = 0
            streamErrorState.value = streamErrorState.value.copy(
                isLoading = true,
                message = "Conectando..."
            )
        }
        
        val secureUrl = viewModel.getSecureStreamUrl(channel.cve, deviceId)
        val streamUrl = secureUrl ?: channel.urlVideo
        
        // An empty URL is treated as an unavailable channel instead of being passed to the player.
        if (streamUrl.isNotEmpty()) {
            val mediaItem = MediaItem.fromUri(streamUrl)
            player.stop()
            player.clearMediaItems()
            player.setMediaItem(mediaItem)
            player.prepare()
            player.playWhenReady = true
            
            if (isMain) {
                streamErrorState.value = StreamErrorState()
            }
        } else {
            if (isMain) {
                streamErrorState.value = StreamErrorState(
                    hasError = true,
                    message = "Canal no disponible"
                )
            }
        }
    } catch (e: Exception) {
        // Any exception from the URL lookup or player setup is shown as a connection error, but
        // only for the main player.
        if (isMain) {
            streamErrorState.value = StreamErrorState(
                hasError = true,
                message = "Error de conexión"
            )
        }
    }
}
