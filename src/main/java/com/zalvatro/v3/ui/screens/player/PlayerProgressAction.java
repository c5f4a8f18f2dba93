/*
 * Captures a state, a time in milliseconds and three more states into a no-argument callback. The
 * callback either seeks to that position or restores it through PlayerControlCallbacks, passing
 * all five values in field order.
 */
package com.zalvatro.v3.ui.screens.player;

import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function0;

public final class PlayerProgressAction implements Function0 {
    public final MutableState state;
    public final long timeMs;
    public final MutableState secondState;
    public final MutableState thirdState;
    public final MutableState fourthState;
    public final int kind;

    public PlayerProgressAction(MutableState state, long timeMs, MutableState secondState, MutableState thirdState, MutableState fourthState, int kind) {
        this.kind = kind;
        this.state = state;
        this.timeMs = timeMs;
        this.secondState = secondState;
        this.thirdState = thirdState;
        this.fourthState = fourthState;
    }

    @Override
    public final Object invoke() {
        // Only kind 0 seeks. Any other value, negatives included, restores the position, and both
        // calls get the same arguments.
        if (this.kind != 0) {
            return PlayerControlCallbacks.restorePosition(this.state, this.timeMs, this.secondState, this.thirdState, this.fourthState);
        }
        return PlayerControlCallbacks.seekToPosition(this.state, this.timeMs, this.secondState, this.thirdState, this.fourthState);
    }
}
