/*
 * Wraps four captured states and a mode value into a no-argument callback that forwards the states
 * unchanged, in field order, to one of two track-dialog helpers in TrackMenuCallbacks, and returns
 * whatever that helper returns.
 */
package com.zalvatro.v3.ui.screens.player;

import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function0;

public final class PlayerActionRunner implements Function0 {
    public final int kind;
    public final MutableState firstState;
    public final MutableState secondState;
    public final MutableState thirdState;
    public final MutableState fourthState;

    public PlayerActionRunner(int kind, MutableState firstState, MutableState secondState, MutableState thirdState, MutableState fourthState) {
        this.kind = kind;
        this.firstState = firstState;
        this.secondState = secondState;
        this.thirdState = thirdState;
        this.fourthState = fourthState;
    }

    @Override
    public final Object invoke() {
        // Only kind 0 closes the dialog. Every other value, negatives included, falls through to
        // the reset helper, so the same four states must suit both helpers.
        switch (this.kind) {
            case 0:
                return TrackMenuCallbacks.closeTrackDialog(this.firstState, this.secondState, this.thirdState, this.fourthState);
            default:
                return TrackMenuCallbacks.resetTrackDialog(this.firstState, this.secondState, this.thirdState, this.fourthState);
        }
    }
}
