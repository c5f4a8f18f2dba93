/*
 * Disposes the player held in shared state in a fixed order: stop, then release, then null out the
 * state so later readers see no player.
 */
package com.zalvatro.v3.ui.screens.home

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.MutableState
import androidx.media3.common.Player

internal class TrailerStateDisposable(
    val exoPlayerState: MutableState<Player?>,
) : DisposableEffectResult {

    override fun dispose() {
        exoPlayerState.value?.stop()
        exoPlayerState.value?.release()
        exoPlayerState.value = null
    }
}
