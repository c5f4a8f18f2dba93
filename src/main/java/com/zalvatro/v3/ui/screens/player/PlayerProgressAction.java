package com.zalvatro.v3.ui.screens.player;

import P.k0_2;

import v2.a_2;

public final class PlayerProgressAction implements a_2 {
    public final k0_2 state;
    public final long timeMs;
    public final k0_2 secondState;
    public final k0_2 thirdState;
    public final k0_2 fourthState;
    public final int kind;

    public PlayerProgressAction(k0_2 state, long timeMs, k0_2 secondState, k0_2 thirdState, k0_2 fourthState, int kind) {
        this.kind = kind;
        this.state = state;
        this.timeMs = timeMs;
        this.secondState = secondState;
        this.thirdState = thirdState;
        this.fourthState = fourthState;
    }

    @Override
    public final Object invoke() {
        // Kind 0 seeks and any other kind restores. Both receive state, timeMs and the three other
        // states in the same order.
        if (this.kind != 0) {
            return PlayerControlCallbacks.restorePosition(this.state, this.timeMs, this.secondState, this.thirdState, this.fourthState);
        }
        return PlayerControlCallbacks.seekToPosition(this.state, this.timeMs, this.secondState, this.thirdState, this.fourthState);
    }
}
