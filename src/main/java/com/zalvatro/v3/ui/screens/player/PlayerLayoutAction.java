package com.zalvatro.v3.ui.screens.player;

import P.k0_2;

import v2.a_2;

public final class PlayerLayoutAction implements a_2 {
    public final int kind;
    public final k0_2 firstState;
    public final k0_2 secondState;
    public final Object firstCapture;
    public final Object secondCapture;
    public final Object thirdCapture;

    /**
     * Kind 0 constructor takes the states first, while the kind 1 constructor takes the captures
     * first. Each order mirrors the call in its branch.
     */
    public PlayerLayoutAction(k0_2 firstState, k0_2 secondState, k0_2 firstCapture, k0_2 secondCapture, k0_2 thirdCapture) {
        this.kind = 0;
        this.firstState = firstState;
        this.secondState = secondState;
        this.firstCapture = firstCapture;
        this.secondCapture = secondCapture;
        this.thirdCapture = thirdCapture;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return PlayerScreenKt$PlayerScreen$11$6.applyLayout(this.firstState, this.secondState, (k0_2) this.firstCapture, (k0_2) this.secondCapture, (k0_2) this.thirdCapture);
            default:
                // moveFocus gets captures before states. Two captures are cast to g0.o_2 and the
                // third to a_2, and only the kind 1 constructor supplies those types.
                return PlayerScreenKt.moveFocus((g0.o_2) this.firstCapture, (g0.o_2) this.secondCapture, (a_2) this.thirdCapture, this.firstState, this.secondState);
        }
    }

    public PlayerLayoutAction(g0.o_2 firstCapture, g0.o_2 secondCapture, a_2 thirdCapture, k0_2 firstState, k0_2 secondState) {
        this.kind = 1;
        this.firstCapture = firstCapture;
        this.secondCapture = secondCapture;
        this.thirdCapture = thirdCapture;
        this.firstState = firstState;
        this.secondState = secondState;
    }
}
