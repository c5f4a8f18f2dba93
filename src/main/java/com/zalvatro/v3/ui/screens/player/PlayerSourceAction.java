package com.zalvatro.v3.ui.screens.player;

import P.k0_2;

import v2.a_2;
import v2.c_2;

public final class PlayerSourceAction implements a_2 {
    public final int kind;
    public final Object first;
    public final Object second;

    public PlayerSourceAction(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return PlayerScreenKt$PlayerScreen$11$12.onFocusRequest((g0.o_2) this.first, (k0_2) this.second);
            case 1:
                return PlayerScreenKt$PlayerScreen$11$6.onSourceSelected((k0_2) this.second, (k0_2) this.first);
            case 2:
                return PlayerScreenKt$PlayerScreen$11$9.onDismiss((a_2) this.first, (k0_2) this.second);
            default:
                // Kind 3 and above end here, with first cast to c_2 and second to a_2.
                return PlayerScreenKt.invokeWithResult((c_2) this.first, (a_2) this.second);
        }
    }

    /**
     * Kind 1 constructor takes second before first. The onSourceSelected branch also passes second
     * first, so keep the two orders aligned.
     */
    public PlayerSourceAction(k0_2 second, k0_2 first) {
        this.kind = 1;
        this.second = second;
        this.first = first;
    }
}
