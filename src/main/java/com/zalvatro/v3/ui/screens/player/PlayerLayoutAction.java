/*
 * Bundles two states and three captured values into a no-argument callback that either opens the
 * track menu or runs the back handler. The constructor chosen sets kind. The captures are typed
 * Object so one class can carry three MutableStates for the menu, or two FocusRequesters and a
 * callback for back handling, and invoke casts them back to match.
 */
package com.zalvatro.v3.ui.screens.player;

import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function0;

public final class PlayerLayoutAction implements Function0 {
    public final int kind;
    public final MutableState firstState;
    public final MutableState secondState;
    /**
     * The capture fields are typed Object because their real type depends on which constructor
     * ran.
     */
    public final Object firstCapture;
    public final Object secondCapture;
    public final Object thirdCapture;

    /**
     * Kind 0 constructor: all five arguments are MutableState, and they reach openTrackMenu in the
     * same order they are passed here.
     */
    public PlayerLayoutAction(MutableState firstState, MutableState secondState, MutableState firstCapture, MutableState secondCapture, MutableState thirdCapture) {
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
                return PlayerControlCallbacks.openTrackMenu(this.firstState, this.secondState, (MutableState) this.firstCapture, (MutableState) this.secondCapture, (MutableState) this.thirdCapture);
            default:
                // handleBack gets captures before states. Two captures are cast to androidx.compose.ui.focus.FocusRequester and the
                // third to Function0, and only the kind 1 constructor supplies those types.
                return PlayerScreenKt.handleBack((androidx.compose.ui.focus.FocusRequester) this.firstCapture, (androidx.compose.ui.focus.FocusRequester) this.secondCapture, (Function0) this.thirdCapture, this.firstState, this.secondState);
        }
    }

    /**
     * Kind 1 constructor. Its argument order matches the handleBack call, captures first and
     * states last.
     */
    public PlayerLayoutAction(androidx.compose.ui.focus.FocusRequester firstCapture, androidx.compose.ui.focus.FocusRequester secondCapture, Function0 thirdCapture, MutableState firstState, MutableState secondState) {
        this.kind = 1;
        this.firstCapture = firstCapture;
        this.secondCapture = secondCapture;
        this.thirdCapture = thirdCapture;
        this.firstState = firstState;
        this.secondState = secondState;
    }
}
