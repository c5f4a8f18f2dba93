package com.zalvatro.v3;

import P.k0_2;

import com.zalvatro.v3.viewmodel.ProfileViewModel;

public final class ProfileActionInvoker implements v2.a_2 {
    public final int kind;
    public final k0_2 dependency;
    public final Object target;

    /**
     * This constructor stores a k0_2 target, so it suits only kinds 0 and 1.
     */
    public ProfileActionInvoker(k0_2 dependency, k0_2 target, int kind) {
        this.kind = kind;
        this.dependency = dependency;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        // Kinds 0 and 1 cast target to k0_2. Every other kind expects a ProfileViewModel, which
        // the second constructor pairs with kind 2.
        switch (this.kind) {
            case 0:
                k0_2 target = (k0_2) this.target;
                return MainActivity$onCreate$2$1.restoreScreenOrKids(this.dependency, target);
            case 1:
                k0_2 target2 = (k0_2) this.target;
                return MainActivity$onCreate$2$1.clearProfileAndEdit(this.dependency, target2);
            default:
                ProfileViewModel target3 = (ProfileViewModel) this.target;
                return MainActivity$onCreate$2$1.resolveProfileScreen(target3, this.dependency);
        }
    }

    public ProfileActionInvoker(ProfileViewModel target, k0_2 dependency) {
        this.kind = 2;
        this.target = target;
        this.dependency = dependency;
    }
}
