/*
 * One-argument callback over two states. It either toggles the player controls from a tap Offset
 * or updates a PlayerView, with kind choosing the branch and the argument cast to match.
 */
package com.zalvatro.v3.ui.screens.player;

import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;

import androidx.media3.ui.PlayerView;

import androidx.compose.ui.geometry.Offset;

import kotlin.jvm.functions.Function1;

/**
 * Kind 0 handles pointer input; any other kind updates the PlayerView and casts secondState to
 * MutableIntState, so that path needs a MutableIntState.
 */
public final class PlayerViewHandler implements Function1 {
    public final int kind;
    public final MutableState firstState;
    public final MutableState secondState;

    /**
     * Both states are stored as plain MutableState, so nothing here checks the type of secondState
     * before the non-zero branch casts it.
     */
    public PlayerViewHandler(MutableState firstState, MutableState secondState, int kind) {
        this.kind = kind;
        this.firstState = firstState;
        this.secondState = secondState;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                return PlayerTapToggle.toggleControls(this.firstState, this.secondState, (Offset) obj);
            default:
                return PlayerScreenKt.updatePlayerView(this.firstState, (MutableIntState) this.secondState, (PlayerView) obj);
        }
    }
}
