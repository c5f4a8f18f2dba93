package com.zalvatro.v3.ui.screens.player;

import P.i0_2;
import P.j0_2;
import P.k0_2;

import android.content.Context;

import v2.a_2;

public final class PlayerContextAction implements a_2 {
    public final int kind;
    public final Object source;
    public final k0_2 state;
    public final k0_2 otherState;

    public PlayerContextAction(i0_2 source, k0_2 state, k0_2 otherState) {
        this.kind = 1;
        this.source = source;
        this.state = state;
        this.otherState = otherState;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return PlayerScreenKt$PlayerScreen$11$6.launchWithContext((Context) this.source, (j0_2) this.otherState, this.state);
            default:
                return PlayerScreenKt$PlayerScreen$11$6.applyStateValue((i0_2) this.source, this.state, this.otherState);
        }
    }

    /**
     * Kind 0 stores a Context in source and a j0_2 in otherState. launchWithContext passes
     * otherState before state, the reverse of applyStateValue.
     */
    public PlayerContextAction(Context source, j0_2 otherState, k0_2 state) {
        this.kind = 0;
        this.source = source;
        this.otherState = otherState;
        this.state = state;
    }
}
