/*
 * Effect cleanup that stops and releases whichever player the shared state holds when dispose
 * runs, then sets the state to null.
 */
package com.zalvatro.v3.ui.screens.home

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.MutableState
import androidx.media3.common.Player

internal class TrailerPlayerReleaseDisposable(
    val exoPlayerState: MutableState<Player?>,
) : DisposableEffectResult {

    override fun dispose() {
        // If the state is null, both calls are skipped and only the null write happens.
        exoPlayerState.value?.stop()
        exoPlayerState.value?.release()
        exoPlayerState.value = null
    }
}
