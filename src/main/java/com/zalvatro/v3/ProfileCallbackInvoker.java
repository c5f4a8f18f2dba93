package com.zalvatro.v3;

import P.k0_2;

import com.zalvatro.v3.data.model.Profile;

/**
 * Kinds 0 and 1 take a String, kind 2 takes a Profile, and any other kind plays from search with a
 * String. A value of the wrong type throws ClassCastException.
 */
public final class ProfileCallbackInvoker implements v2.c_2 {
    public final int kind;
    public final k0_2 firstDependency;
    public final k0_2 secondDependency;

    public ProfileCallbackInvoker(k0_2 firstDependency, k0_2 secondDependency, int kind) {
        this.kind = kind;
        this.firstDependency = firstDependency;
        this.secondDependency = secondDependency;
    }

    @Override
    public final Object invoke(Object value) {
        // firstDependency is always passed before secondDependency, whatever the kind.
        switch (this.kind) {
            case 0:
                k0_2 secondDependency = this.secondDependency;
                String category = (String) value;
                return MainActivity$onCreate$2$1.playKidsRoute(this.firstDependency, secondDependency, category);
            case 1:
                k0_2 secondDependency2 = this.secondDependency;
                String url = (String) value;
                return MainActivity$onCreate$2$1.playKidsLive(this.firstDependency, secondDependency2, url);
            case 2:
                k0_2 secondDependency3 = this.secondDependency;
                Profile it = (Profile) value;
                return MainActivity$onCreate$2$1.editProfile(this.firstDependency, secondDependency3, it);
            default:
                k0_2 secondDependency4 = this.secondDependency;
                String url2 = (String) value;
                return MainActivity$onCreate$2$1.playFromSearch(this.firstDependency, secondDependency4, url2);
        }
    }
}
