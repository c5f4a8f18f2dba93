/*
 * Player listener that sets the trailer state to FINISHED when playback ends. Every other playback
 * state leaves the trailer state unchanged.
 */
package com.zalvatro.v3.ui.screens.home

import androidx.compose.runtime.MutableState
import androidx.media3.common.Player

internal class TrailerPlayerStateListener(
    val trailerState: MutableState<TrailerState>,
) : Player.Listener {

    override fun onPlaybackStateChanged(playbackState: Int) {
        if (playbackState == Player.STATE_ENDED) {
            trailerState.value = TrailerState.FINISHED
        }
    }
}
