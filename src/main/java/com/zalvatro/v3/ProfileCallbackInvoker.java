package com.zalvatro.v3;

import androidx.compose.runtime.MutableState;

import com.zalvatro.v3.data.model.Profile;

/**
 * Kinds 0 and 1 take a String, kind 2 takes a Profile, and any other kind plays from search with a
 * String. A value of the wrong type throws ClassCastException.
 */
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
        // firstDependency is always passed before secondDependency, whatever the kind.
        switch (this.kind) {
            case 0:
                MutableState secondDependency = this.secondDependency;
                String category = (String) value;
                return MainActivity$onCreate$2$1.playKidsRoute(this.firstDependency, secondDependency, category);
            case 1:
                MutableState secondDependency2 = this.secondDependency;
                String url = (String) value;
                return MainActivity$onCreate$2$1.playKidsLive(this.firstDependency, secondDependency2, url);
            case 2:
                MutableState secondDependency3 = this.secondDependency;
                Profile it = (Profile) value;
                return MainActivity$onCreate$2$1.editProfile(this.firstDependency, secondDependency3, it);
            default:
                MutableState secondDependency4 = this.secondDependency;
                String url2 = (String) value;
                return MainActivity$onCreate$2$1.playFromSearch(this.firstDependency, secondDependency4, url2);
        }
    }
}
