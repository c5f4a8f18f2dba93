/*
 * Retries a failed live stream on an ExoPlayer until the player reports ready or buffering, or the
 * attempt budget runs out. Each attempt asks the view model for a secure URL and falls back to the
 * channel's own URL. It then resets the player, loads the new item and waits one second before
 * checking the state. The attempt count lives in the caller's ref and is not reset here, so a
 * later call continues from where the last one stopped.
 */
package com.zalvatro.v3.ui.screens.livetv

import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import com.zalvatro.v3.data.model.Channel
import com.zalvatro.v3.viewmodel.LiveTVViewModel
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

internal suspend fun CoroutineScope.handleStreamError(
    retryCount: Ref.IntRef,
    maxRetries: Int,
    viewModel: LiveTVViewModel,
    channel: Channel,
    deviceId: String,
    player: ExoPlayer,
    setStreamError: (StreamErrorState) -> Unit,
    streamError: StreamErrorState
) {
    // The loop stops early if the coroutine is cancelled, and an attempt counts even when it
    // throws.
    while (retryCount.element < maxRetries && isActive) {
        retryCount.element++
        
        try {
            val secureUrl = viewModel.getSecureStreamUrl(channel.cve, deviceId)
            val streamUrl = secureUrl ?: channel.urlVideo
            
            player.stop()
            player.clearMediaItems()
            delay(200)
            
            val mediaItem = MediaItem.fromUri(streamUrl)
            player.setMediaItem(mediaItem)
            player.prepare()
            player.playWhenReady = true
            
            delay(1000)
            
            // Ready or buffering after the one-second wait counts as success, so the error state
            // is cleared and the loop returns.
            if (player.playbackState == Player.STATE_READY || player.playbackState == Player.STATE_BUFFERING) {
                setStreamError(StreamErrorState())
                return
            }
        } catch (e: Exception) {
            // Silent failure - will retry
        }
        
        // Progress is reported only on every fifth attempt. For example, with maxRetries 20 it is
        // shown at attempts 5, 10, 15 and 20.
        if (retryCount.element % 5 == 0) {
            setStreamError(streamError.copy(
                message = "Reconectando (${retryCount.element}/$maxRetries)...",
                retryCount = retryCount.element
            ))
        }
    }
    
    // This check matters when the scope was cancelled before the limit was reached: in that case
    // no final error is set.
    if (retryCount.element >= maxRetries) {
        setStreamError(StreamErrorState(
            hasError = true,
            message = "Canal no disponible",
            retryCount = maxRetries
        ))
    }
}
