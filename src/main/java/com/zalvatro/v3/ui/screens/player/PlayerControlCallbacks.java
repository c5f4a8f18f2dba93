/*
 * Implements the player's button actions as static helpers over the screen's Compose state. Each
 * one reads the ExoPlayer from its MutableState and leaves playback alone while that is null.
 * Every helper then ends in touch, which stamps lastInteractionTime so PlayerScreen's auto-hide
 * wait starts over. Both seek buttons share skip, which clamps the target into the media's range
 * and also writes it to currentPosition, so the slider and time text move before the next poll.
 */
package com.zalvatro.v3.ui.screens.player;

import android.content.Context;
import android.widget.Toast;

import androidx.compose.runtime.MutableFloatState;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.ui.AspectRatioFrameLayout;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** The callbacks of the player's controls (PlayerTransportAction, PlayerSourceAction, PlayerContextAction, PlayerLayoutAction, PlayerTimerAction). */
public final class PlayerControlCallbacks {
    private PlayerControlCallbacks() {
    }

    /**
     * Stamps the time in milliseconds and hands back Unit, which every public helper returns
     * through here.
     */
    private static Object touch(MutableState lastInteractionTime) {
        lastInteractionTime.setValue(System.currentTimeMillis());
        return Unit.INSTANCE;
    }

    /** The back button. */
    public static Object goBack(Function0 onBack) {
        onBack.invoke();
        return Unit.INSTANCE;
    }

    /** Play/pause; a player at its end starts again from the beginning. */
    public static Object togglePlayPause(MutableState exoPlayer, MutableState lastInteractionTime) {
        ExoPlayer player = (ExoPlayer) exoPlayer.getValue();
        if (player != null) {
            if (player.isPlaying()) {
                player.pause();
            } else {
                // An ended player stays in STATE_ENDED until it seeks, so play() alone would not
                // restart it.
                if (player.getPlaybackState() == ExoPlayer.STATE_ENDED) player.seekTo(0L);
                player.play();
            }
        }
        return touch(lastInteractionTime);
    }

    /** The format button: fit, fill, zoom in turn. */
    public static Object cycleResizeMode(Context context, MutableIntState resizeMode, MutableState lastInteractionTime) {
        int[] modes = {AspectRatioFrameLayout.RESIZE_MODE_FIT, AspectRatioFrameLayout.RESIZE_MODE_FILL, AspectRatioFrameLayout.RESIZE_MODE_ZOOM};
        String[] names = {"Ajustar", "Rellenar", "Zoom"};
        // The mode after the current one, wrapping around: ZOOM at index 2 gives (2 + 1) % 3 = 0,
        // which is FIT. A current mode that is not in the list leaves next at 0, so it also
        // becomes FIT.
        int next = 0;
        for (int i = 0; i < modes.length; i++) {
            if (modes[i] == resizeMode.getIntValue()) next = (i + 1) % modes.length;
        }
        resizeMode.setIntValue(modes[next]);
        Toast.makeText(context, names[next], Toast.LENGTH_SHORT).show();
        return touch(lastInteractionTime);
    }

    /** The progress bar let go: seek to where it was left. */
    public static Object seekToSlider(MutableFloatState sliderPosition, MutableState exoPlayer, MutableState lastInteractionTime) {
        ExoPlayer player = (ExoPlayer) exoPlayer.getValue();
        // The slider runs from 0 to the duration in milliseconds, so truncating its float value
        // gives the seek target.
        if (player != null) player.seekTo((long) sliderPosition.getFloatValue());
        return touch(lastInteractionTime);
    }

    /** The audio and subtitle button: lists the tracks and opens the menu. */
    public static Object openTrackMenu(MutableState exoPlayer, MutableState audioTracks, MutableState subtitleTracks, MutableState isTrackMenuVisible, MutableState lastInteractionTime) {
        ExoPlayer player = (ExoPlayer) exoPlayer.getValue();
        // With no player the menu still opens, showing the track lists stored last.
        if (player != null) PlayerScreenKt.refreshTracks(audioTracks, subtitleTracks, player);
        isTrackMenuVisible.setValue(true);
        return touch(lastInteractionTime);
    }

    public static Object skipBackward(MutableState exoPlayer, long stepMs, MutableState currentPosition, MutableState lastInteractionTime) {
        return skip(exoPlayer, -stepMs, currentPosition, lastInteractionTime);
    }

    public static Object skipForward(MutableState exoPlayer, long stepMs, MutableState currentPosition, MutableState lastInteractionTime) {
        return skip(exoPlayer, stepMs, currentPosition, lastInteractionTime);
    }

    /** Moves by stepMs, kept between the start and the end. */
    private static Object skip(MutableState exoPlayer, long stepMs, MutableState currentPosition, MutableState lastInteractionTime) {
        ExoPlayer player = (ExoPlayer) exoPlayer.getValue();
        if (player != null) {
            // A duration of zero or less leaves only the lower bound. That includes C.TIME_UNSET,
            // which is negative.
            long end = player.getDuration() > 0 ? player.getDuration() : Long.MAX_VALUE;
            // Example: at 5 000 ms a step of -10 000 gives max(0, min(end, -5 000)) = 0. At 95 000
            // of 100 000, a step of +10 000 gives min(100 000, 105 000) = 100 000.
            long target = Math.max(0L, Math.min(end, player.getCurrentPosition() + stepMs));
            player.seekTo(target);
            currentPosition.setValue(target);
        }
        return touch(lastInteractionTime);
    }
}
