package com.zalvatro.v3.ui.screens.player;

import P.j0_2;
import P.k0_2;

import androidx.media3.ui.PlayerView;

import h0.b_2;

import v2.c_2;

/**
 * Kind 0 handles pointer input; any other kind updates the PlayerView and casts secondState to
 * j0_2, so that path needs a j0_2.
 */
public final class PlayerViewHandler implements c_2 {
    public final int kind;
    public final k0_2 firstState;
    public final k0_2 secondState;

    public PlayerViewHandler(k0_2 firstState, k0_2 secondState, int kind) {
        this.kind = kind;
        this.firstState = firstState;
        this.secondState = secondState;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                return PlayerScreenKt$PlayerScreen$11$1$1.onPointerInput(this.firstState, this.secondState, (b_2) obj);
            default:
                return PlayerScreenKt.updatePlayerView(this.firstState, (j0_2) this.secondState, (PlayerView) obj);
        }
    }
}
