/*
 * Connects the shared player state to TrackSelectionMenu. It passes in the current audio and
 * subtitle lists and the selected tab, and supplies callbacks that act on the player. Each
 * callback is created once and kept across recompositions with remember. Because it reads the
 * state holders only when invoked, it sees whichever player is current at that moment. The
 * companion handlers skip the player call when no player exists but still stamp the interaction
 * time. Dismissing hides the menu, which lets KeyEventHandler consume keys again, and returns
 * focus to the play control.
 */
package com.zalvatro.v3.ui.screens.player

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.graphics.Color
import androidx.media3.common.C
import androidx.media3.exoplayer.ExoPlayer

internal class TrackMenuContent(
    private val accentBlue: Color,
    private val surfaceDark: Color,
    private val isTv: Boolean,
    private val audioTracks: MutableState<List<TrackInfo>>,
    private val subtitleTracks: MutableState<List<TrackInfo>>,
    private val trackMenuTab: MutableIntState,
    private val exoPlayer: MutableState<ExoPlayer?>,
    private val lastInteractionTime: MutableState<Long>,
    private val playFocusRequester: FocusRequester,
    private val isTrackMenuVisible: MutableState<Boolean>
) {

    @Composable
    fun AnimatedVisibilityScope.invoke() {
        // The arguments are positional, so their order must match TrackSelectionMenu's parameter
        // list. The list values and the tab are read here, which makes this recompose when they
        // change.
        TrackSelectionMenu(
            audioTracks.value,
            subtitleTracks.value,
            trackMenuTab.intValue,
            remember { { tab: Int -> trackMenuTab.intValue = tab } },
            accentBlue,
            surfaceDark,
            isTv,
            remember { { track: TrackInfo -> onSelectTrack(exoPlayer, audioTracks, subtitleTracks, lastInteractionTime, track) } },
            remember { { onDisableTextTrack(exoPlayer, audioTracks, subtitleTracks, lastInteractionTime) } },
            remember { { onEnableTextTrack(exoPlayer, audioTracks, subtitleTracks, lastInteractionTime) } },
            remember { { onDismissTrackMenu(playFocusRequester, isTrackMenuVisible) } }
        )
    }

    companion object {
        internal fun onDisableTextTrack(
            exoPlayer: MutableState<ExoPlayer?>,
            audioTracks: MutableState<List<TrackInfo>>,
            subtitleTracks: MutableState<List<TrackInfo>>,
            lastInteractionTime: MutableState<Long>
        ) {
            val player = exoPlayer.value
            if (player != null) {
                // Passes both track-list holders to disableTrackType with C.TRACK_TYPE_TEXT, so
                // only the text track type is targeted.
                disableTrackType(
                    audioTracks, subtitleTracks,
                    player,
                    C.TRACK_TYPE_TEXT
                )
            }
            // Stamped even when there is no player, so any action in the menu counts as
            // interaction.
            lastInteractionTime.value = System.currentTimeMillis()
        }

        internal fun onSelectTrack(
            exoPlayer: MutableState<ExoPlayer?>,
            audioTracks: MutableState<List<TrackInfo>>,
            subtitleTracks: MutableState<List<TrackInfo>>,
            lastInteractionTime: MutableState<Long>,
            track: TrackInfo
        ) {
            val player = exoPlayer.value
            if (player != null) {
                selectTrack(
                    audioTracks, subtitleTracks,
                    player,
                    track
                )
            }
            lastInteractionTime.value = System.currentTimeMillis()
        }

        internal fun onDismissTrackMenu(
            playFocusRequester: FocusRequester,
            isTrackMenuVisible: MutableState<Boolean>
        ) {
            isTrackMenuVisible.value = false
            // Focus goes back to the play control, so remote navigation resumes from there once
            // the menu closes.
            playFocusRequester.requestFocus()
        }

        internal fun onEnableTextTrack(
            exoPlayer: MutableState<ExoPlayer?>,
            audioTracks: MutableState<List<TrackInfo>>,
            subtitleTracks: MutableState<List<TrackInfo>>,
            lastInteractionTime: MutableState<Long>
        ) {
            val player = exoPlayer.value
            if (player != null) {
                enableTrackType(
                    audioTracks, subtitleTracks,
                    player,
                    C.TRACK_TYPE_TEXT
                )
            }
            lastInteractionTime.value = System.currentTimeMillis()
        }
    }
}
