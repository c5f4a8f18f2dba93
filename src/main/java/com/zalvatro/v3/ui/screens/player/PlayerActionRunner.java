package com.zalvatro.v3.ui.screens.player;

import P.k0_2;

import v2.a_2;

public final class PlayerActionRunner implements a_2 {
    public final int kind;
    public final k0_2 firstState;
    public final k0_2 secondState;
    public final k0_2 thirdState;
    public final k0_2 fourthState;

    public PlayerActionRunner(int kind, k0_2 firstState, k0_2 secondState, k0_2 thirdState, k0_2 fourthState) {
        this.kind = kind;
        this.firstState = firstState;
        this.secondState = secondState;
        this.thirdState = thirdState;
        this.fourthState = fourthState;
    }

    @Override
    public final Object invoke() {
        // Both branches take the same four states in the same order. Any kind other than 0,
        // including an unexpected value, resets rather than closes the track dialog.
        switch (this.kind) {
            case 0:
                return TrackMenuCallbacks.closeTrackDialog(this.firstState, this.secondState, this.thirdState, this.fourthState);
            default:
                return TrackMenuCallbacks.resetTrackDialog(this.firstState, this.secondState, this.thirdState, this.fourthState);
        }
    }
}
