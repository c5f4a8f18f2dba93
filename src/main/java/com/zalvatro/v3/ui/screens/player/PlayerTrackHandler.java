/*
 * One-argument callback that either handles a picked track or sets up a lifecycle observer inside
 * a disposable effect. Its constructors fix kind and store the captures as Object. invoke casts
 * the captures back, and casts the incoming argument to a TrackInfo for kind 0 or to a
 * DisposableEffectScope otherwise.
 */
package com.zalvatro.v3.ui.screens.player;

import androidx.compose.runtime.DisposableEffectScope;
import androidx.compose.runtime.MutableState;

import androidx.lifecycle.LifecycleOwner;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

public final class PlayerTrackHandler implements Function1 {
    public final int kind;
    public final MutableState state;
    public final Object firstCapture;
    public final Object secondCapture;
    public final Object thirdCapture;

    /**
     * Kind 0 constructor. All three captures are MutableState, matching the casts in the onTrackSelected
     * branch.
     */
    public PlayerTrackHandler(MutableState state, MutableState firstCapture, MutableState secondCapture, MutableState thirdCapture) {
        this.kind = 0;
        this.state = state;
        this.firstCapture = firstCapture;
        this.secondCapture = secondCapture;
        this.thirdCapture = thirdCapture;
    }

    @Override
    public final Object invoke(Object obj) {
        // The incoming argument is cast only when it is used here, so an argument of the wrong
        // type for this kind throws ClassCastException at the call.
        switch (this.kind) {
            case 0:
                return TrackMenuCallbacks.onTrackSelected(this.state, (MutableState) this.firstCapture, (MutableState) this.secondCapture, (MutableState) this.thirdCapture, (TrackInfo) obj);
            default:
                return PlayerScreenKt.observeLifecycle((LifecycleOwner) this.firstCapture, this.state, (Function3) this.secondCapture, (String) this.thirdCapture, (DisposableEffectScope) obj);
        }
    }

    /**
     * Kind 1 constructor. observeLifecycle takes the LifecycleOwner before state, then the
     * Function3 and then the String, and this constructor's argument order follows that call.
     */
    public PlayerTrackHandler(LifecycleOwner firstCapture, MutableState state, Function3 secondCapture, String thirdCapture) {
        this.kind = 1;
        this.firstCapture = firstCapture;
        this.state = state;
        this.secondCapture = secondCapture;
        this.thirdCapture = thirdCapture;
    }
}
