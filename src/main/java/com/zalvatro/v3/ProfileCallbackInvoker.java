/*
 * Turns two stored states into a one-argument Kotlin function that forwards them, with the
 * incoming value, to NavigationCallbacks. The kind picks the call: 0 and 1 go to playKidsRoute and
 * playKidsLive with a String, 2 edits a Profile, and any other kind plays from search with a
 * String.
 */
package com.zalvatro.v3;

import androidx.compose.runtime.MutableState;

import com.zalvatro.v3.data.model.Profile;

public final class ProfileCallbackInvoker implements kotlin.jvm.functions.Function1 {
    public final int kind;
    public final MutableState firstDependency;
    public final MutableState secondDependency;

    public ProfileCallbackInvoker(MutableState firstDependency, MutableState secondDependency, int kind) {
        this.kind = kind;
        this.firstDependency = firstDependency;
        this.secondDependency = secondDependency;
    }

    @Override
    public final Object invoke(Object value) {
        // The value is cast to the type its kind expects, so passing a Profile where a String is
        // needed throws ClassCastException.
        switch (this.kind) {
            case 0:
                return NavigationCallbacks.playKidsRoute(this.firstDependency, this.secondDependency, (String) value);
            case 1:
                return NavigationCallbacks.playKidsLive(this.firstDependency, this.secondDependency, (String) value);
            case 2:
                return NavigationCallbacks.editProfile(this.firstDependency, this.secondDependency, (Profile) value);
            default:
                return NavigationCallbacks.playFromSearch(this.firstDependency, this.secondDependency, (String) value);
        }
    }
}
