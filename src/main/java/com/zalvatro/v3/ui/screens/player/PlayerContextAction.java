/*
 * Packages either a Context or a float slider state, plus two more states, into a no-argument
 * callback. The constructor that runs fixes kind, and invoke casts source and otherState back to
 * the types that constructor accepted before calling a PlayerControlCallbacks helper.
 */
package com.zalvatro.v3.ui.screens.player;

import androidx.compose.runtime.MutableFloatState;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;

import android.content.Context;

import kotlin.jvm.functions.Function0;

public final class PlayerContextAction implements Function0 {
    public final int kind;
    public final Object source;
    public final MutableState state;
    public final MutableState otherState;

    /**
     * Kind 1 constructor: source is a MutableFloatState, and state and otherState reach
     * seekToSlider in the order they are declared here.
     */
    public PlayerContextAction(MutableFloatState source, MutableState state, MutableState otherState) {
        this.kind = 1;
        this.source = source;
        this.state = state;
        this.otherState = otherState;
    }

    @Override
    public final Object invoke() {
        // kind is set only by the two constructors, so it is always 0 or 1, and each branch's
        // casts match the constructor that set it.
        switch (this.kind) {
            case 0:
                return PlayerControlCallbacks.cycleResizeMode((Context) this.source, (MutableIntState) this.otherState, this.state);
            default:
                return PlayerControlCallbacks.seekToSlider((MutableFloatState) this.source, this.state, this.otherState);
        }
    }

    /**
     * Kind 0 stores a Context in source and a MutableIntState in otherState. cycleResizeMode passes
     * otherState before state, the reverse of seekToSlider.
     */
    public PlayerContextAction(Context source, MutableIntState otherState, MutableState state) {
        this.kind = 0;
        this.source = source;
        this.otherState = otherState;
        this.state = state;
    }
}
