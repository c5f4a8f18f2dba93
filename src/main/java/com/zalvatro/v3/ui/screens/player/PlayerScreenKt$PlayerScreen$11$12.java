package com.zalvatro.v3.ui.screens.player;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.focus.FocusRequester;
import androidx.media3.common.C;
import androidx.media3.exoplayer.ExoPlayer;

import kotlin.Unit;

/** The callbacks of the track menu (PlayerActionRunner, PlayerTrackHandler kind 0, PlayerSourceAction kind 0): those of TrackMenuContent. */
public final class PlayerScreenKt$PlayerScreen$11$12 {
    private PlayerScreenKt$PlayerScreen$11$12() {
    }

    /** Subtitles off. */
    public static Object closeTrackDialog(MutableState exoPlayer, MutableState audioTracks, MutableState subtitleTracks, MutableState lastInteractionTime) {
        ExoPlayer player = (ExoPlayer) exoPlayer.getValue();
        if (player != null) PlayerScreenKt.disableTrackType(audioTracks, subtitleTracks, player, C.TRACK_TYPE_TEXT);
        lastInteractionTime.setValue(System.currentTimeMillis());
        return Unit.INSTANCE;
    }

    /** Subtitles on. */
    public static Object resetTrackDialog(MutableState exoPlayer, MutableState audioTracks, MutableState subtitleTracks, MutableState lastInteractionTime) {
        ExoPlayer player = (ExoPlayer) exoPlayer.getValue();
        if (player != null) PlayerScreenKt.enableTrackType(audioTracks, subtitleTracks, player, C.TRACK_TYPE_TEXT);
        lastInteractionTime.setValue(System.currentTimeMillis());
        return Unit.INSTANCE;
    }

    public static Object onTrackSelected(MutableState exoPlayer, MutableState audioTracks, MutableState subtitleTracks, MutableState lastInteractionTime, TrackInfo track) {
        ExoPlayer player = (ExoPlayer) exoPlayer.getValue();
        if (player != null) PlayerScreenKt.selectTrack(audioTracks, subtitleTracks, player, track);
        lastInteractionTime.setValue(System.currentTimeMillis());
        return Unit.INSTANCE;
    }

    /** Closes the menu and gives the focus back to the play button. */
    public static Object onFocusRequest(FocusRequester playFocusRequester, MutableState isTrackMenuVisible) {
        PlayerScreenKt.closeTrackMenu(playFocusRequester, isTrackMenuVisible);
        return Unit.INSTANCE;
    }
}
