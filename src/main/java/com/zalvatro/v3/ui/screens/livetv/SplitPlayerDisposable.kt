/*
 * Compose disposable result that tears down one split-view player when its effect leaves
 * composition.
 */
package com.zalvatro.v3.ui.screens.livetv

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.MutableState
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer

internal class SplitPlayerDisposable(
    private val exoPlayer: ExoPlayer,
    private val listener: Player.Listener,
    private val splitChannels: MutableState<List<SplitChannel>>,
    private val splitShowingChannelList: MutableState<Boolean>,
    private val splitShowMenu: MutableState<Boolean>
) : DisposableEffectResult {

    override fun dispose() {
        // The listener is removed before stop and release, so it gets no callbacks while the
        // player shuts down. The player cannot be used again after release.
        exoPlayer.removeListener(listener)
        exoPlayer.stop()
        exoPlayer.release()
        // After the player is released, the split state holders are handed to cleanupSplitPlayers.
        cleanupSplitPlayers(splitChannels, splitShowingChannelList, splitShowMenu)
    }
}
