package com.zalvatro.v3.ui.screens.player;

import h2.c_2;

import v2.a_2;

public final class PlayerTransportAction implements a_2 {
    public final int kind;
    public final c_2 action;

    public PlayerTransportAction(c_2 action, int kind) {
        this.kind = kind;
        this.action = action;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return PlayerScreenKt$PlayerScreen$11$6.onTransportClick((a_2) this.action);
            case 1:
                return PlayerScreenKt.onPlayPauseClick((a_2) this.action);
            case 2:
                return PlayerScreenKt.onRewindClick((a_2) this.action);
            case 3:
                return PlayerScreenKt.onForwardClick((a_2) this.action);
            case 4:
                return PlayerScreenKt.onPreviousClick((a_2) this.action);
            case 5:
                return PlayerScreenKt.onNextClick((a_2) this.action);
            // Every kind from 6 up ends here and casts action to v2.c_2 instead of a_2, so the
            // captured action must be of that type.
            default:
                return PlayerScreenKt.onSeekClick((v2.c_2) this.action);
        }
    }
}
