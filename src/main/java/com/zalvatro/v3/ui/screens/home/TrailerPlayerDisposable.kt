package com.zalvatro.v3.ui.screens.home

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.MutableState
import androidx.media3.exoplayer.ExoPlayer

internal class TrailerPlayerDisposable(
    val player: ExoPlayer,
    val exoPlayerState: MutableState<ExoPlayer?>,
) : DisposableEffectResult {

    override fun dispose() {
        // Stops before releasing, then clears the state so the released player is not reused.
        player.stop()
        player.release()
        exoPlayerState.value = null
    }
}
