package com.zalvatro.v3.ui.screens.player;

import P.N_2;
import P.k0_2;

import androidx.lifecycle.w_2;

import v2.c_2;
import v2.f_2;

public final class PlayerTrackHandler implements c_2 {
    public final int kind;
    public final k0_2 state;
    public final Object firstCapture;
    public final Object secondCapture;
    public final Object thirdCapture;

    /**
     * Kind 0 constructor. All three captures are k0_2, matching the casts in the onTrackSelected
     * branch.
     */
    public PlayerTrackHandler(k0_2 state, k0_2 firstCapture, k0_2 secondCapture, k0_2 thirdCapture) {
        this.kind = 0;
        this.state = state;
        this.firstCapture = firstCapture;
        this.secondCapture = secondCapture;
        this.thirdCapture = thirdCapture;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                return PlayerScreenKt$PlayerScreen$11$12.onTrackSelected(this.state, (k0_2) this.firstCapture, (k0_2) this.secondCapture, (k0_2) this.thirdCapture, (TrackInfo) obj);
            default:
                return PlayerScreenKt.observeLifecycle((w_2) this.firstCapture, this.state, (f_2) this.secondCapture, (String) this.thirdCapture, (N_2) obj);
        }
    }

    /**
     * Kind 1 constructor. Each capture's type must match its cast in the observeLifecycle branch,
     * or invoke throws ClassCastException.
     */
    public PlayerTrackHandler(w_2 firstCapture, k0_2 state, f_2 secondCapture, String thirdCapture) {
        this.kind = 1;
        this.firstCapture = firstCapture;
        this.state = state;
        this.secondCapture = secondCapture;
        this.thirdCapture = thirdCapture;
    }
}
