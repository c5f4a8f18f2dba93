/*
 * Holds the two track-menu callbacks. One applies a chosen track through
 * PlayerScreenKt.selectTrack and stamps lastInteractionTime. The other closes the menu through
 * PlayerScreenKt.closeTrackMenu. Both return Unit.INSTANCE so they can stand as Kotlin function
 * results.
 */
package com.zalvatro.v3.ui.screens.player;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.focus.FocusRequester;
import androidx.media3.exoplayer.ExoPlayer;

import kotlin.Unit;

/** The callbacks of the track menu (PlayerTrackHandler kind 0, PlayerSourceAction kind 0): those of TrackMenuContent. */
public final class TrackMenuCallbacks {
    private TrackMenuCallbacks() {
    }

    public static Object onTrackSelected(MutableState exoPlayer, MutableState audioTracks, MutableState subtitleTracks, MutableState lastInteractionTime, TrackInfo track) {
        ExoPlayer player = (ExoPlayer) exoPlayer.getValue();
        // With no player yet, the selection is skipped, but the interaction time is still stamped
        // below.
        if (player != null) PlayerScreenKt.selectTrack(audioTracks, subtitleTracks, player, track);
        lastInteractionTime.setValue(System.currentTimeMillis());
        return Unit.INSTANCE;
    }

    /** Closes the menu and gives the focus back to the play button. */
    public static Object closeMenu(FocusRequester playFocusRequester, MutableState isTrackMenuVisible) {
        PlayerScreenKt.closeTrackMenu(playFocusRequester, isTrackMenuVisible);
        return Unit.INSTANCE;
    }
}
