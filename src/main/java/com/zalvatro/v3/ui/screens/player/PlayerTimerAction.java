package com.zalvatro.v3.ui.screens.player;

import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function0;

public final class PlayerTimerAction implements Function0 {
    public final MutableState state;
    public final long timeMs;
    public final MutableState secondState;
    public final MutableState thirdState;
    public final int kind;

    public PlayerTimerAction(MutableState state, long timeMs, MutableState secondState, MutableState thirdState, int kind) {
        this.kind = kind;
        this.state = state;
        this.timeMs = timeMs;
        this.secondState = secondState;
        this.thirdState = thirdState;
    }

    @Override
    public final Object invoke() {
        // Only kind 0 skips backward; every other value skips forward. timeMs goes unchanged to
        // either call, so the caller decides the step size.
        if (this.kind != 0) {
            return PlayerControlCallbacks.skipForward(this.state, this.timeMs, this.secondState, this.thirdState);
        }
        return PlayerControlCallbacks.skipBackward(this.state, this.timeMs, this.secondState, this.thirdState);
    }
}
