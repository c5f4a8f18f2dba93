package com.zalvatro.v3.ui.screens.player;

import P.k0_2;

import v2.a_2;

public final class PlayerTimerAction implements a_2 {
    public final k0_2 state;
    public final long timeMs;
    public final k0_2 secondState;
    public final k0_2 thirdState;
    public final int kind;

    public PlayerTimerAction(k0_2 state, long timeMs, k0_2 secondState, k0_2 thirdState, int kind) {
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
            return PlayerScreenKt$PlayerScreen$11$6.skipForward(this.state, this.timeMs, this.secondState, this.thirdState);
        }
        return PlayerScreenKt$PlayerScreen$11$6.skipBackward(this.state, this.timeMs, this.secondState, this.thirdState);
    }
}
