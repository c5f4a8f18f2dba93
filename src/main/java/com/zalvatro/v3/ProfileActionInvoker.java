package com.zalvatro.v3;

import androidx.compose.runtime.MutableState;

import com.zalvatro.v3.viewmodel.ProfileViewModel;

public final class ProfileActionInvoker implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final MutableState dependency;
    public final Object target;

    /**
     * This constructor stores a MutableState target, so it suits only kinds 0 and 1.
     */
    public ProfileActionInvoker(MutableState dependency, MutableState target, int kind) {
        this.kind = kind;
        this.dependency = dependency;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        // Kinds 0 and 1 cast target to MutableState. Every other kind expects a ProfileViewModel, which
        // the second constructor pairs with kind 2.
        switch (this.kind) {
            case 0:
                return NavigationCallbacks.restoreScreenOrKids(this.dependency, (MutableState) this.target);
            case 1:
                return NavigationCallbacks.clearProfileAndEdit(this.dependency, (MutableState) this.target);
            default:
                return NavigationCallbacks.resolveProfileScreen((ProfileViewModel) this.target, this.dependency);
        }
    }

    public ProfileActionInvoker(ProfileViewModel target, MutableState dependency) {
        this.kind = 2;
        this.target = target;
        this.dependency = dependency;
    }
}
