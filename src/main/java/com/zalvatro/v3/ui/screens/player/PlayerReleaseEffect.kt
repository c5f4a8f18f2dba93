/*
 * Tears down the player when the Compose effect ends: it removes the listener, saves progress for
 * finite non-live media, releases the player, then clears the shared player holder. Position and
 * duration are read before release().
 */
package com.zalvatro.v3.ui.screens.player

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.MutableState
import androidx.media3.exoplayer.ExoPlayer

class PlayerReleaseEffect(
    private val player: ExoPlayer,
    private val listener: PlayerListener,
    private val onSaveProgress: (String, Long, Long) -> Unit,
    private val movieId: String,
    private val exoPlayer: MutableState<ExoPlayer?>
) : DisposableEffectResult {
    override fun dispose() {
        player.removeListener(listener)
        val position = player.currentPosition
        val duration = player.duration.coerceAtLeast(0L)
        // No guardar progreso en streams dinámicos/live.
        val isNonLiveSourceWithDuration = !player.isCurrentMediaItemDynamic &&
            !player.isCurrentMediaItemLive &&
            duration > 0L
        // A zero position, an unknown or zero duration, or a dynamic or live item skips the save;
        // release still happens.
        if (position > 0L && isNonLiveSourceWithDuration) {
            onSaveProgress(movieId, position, duration)
        }
        player.release()
        exoPlayer.value = null
    }
}
