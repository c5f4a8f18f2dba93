/*
 * Turns a player state, a step in milliseconds and two more states into a no-argument skip
 * callback. All four values go to a PlayerControlCallbacks skip helper chosen by kind.
 */
package com.zalvatro.v3.ui.screens.player;

import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function0;

public final class PlayerTimerAction implements Function0 {
    public final MutableState exoPlayer;
    public final long stepMs;
    public final MutableState currentPosition;
    public final MutableState lastInteractionTime;
    public final int kind;

    /**
     * kind is the last argument but is stored first. Any int is accepted, because invoke tests
     * only whether it equals 0, and the three states are passed through to the helper exactly as
     * given.
     */
    public PlayerTimerAction(MutableState exoPlayer, long stepMs, MutableState currentPosition, MutableState lastInteractionTime, int kind) {
        this.kind = kind;
        this.exoPlayer = exoPlayer;
        this.stepMs = stepMs;
        this.currentPosition = currentPosition;
        this.lastInteractionTime = lastInteractionTime;
    }

    @Override
    public final Object invoke() {
        // Only kind 0 skips backward; every other value skips forward. stepMs goes unchanged to
        // either call, so the caller decides the step size.
        if (this.kind != 0) {
            return PlayerControlCallbacks.skipForward(this.exoPlayer, this.stepMs, this.currentPosition, this.lastInteractionTime);
        }
        return PlayerControlCallbacks.skipBackward(this.exoPlayer, this.stepMs, this.currentPosition, this.lastInteractionTime);
    }
}
