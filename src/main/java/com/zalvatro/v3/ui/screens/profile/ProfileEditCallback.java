package com.zalvatro.v3.ui.screens.profile;

import P.k0_2;

import com.zalvatro.v3.data.model.Profile;
import com.zalvatro.v3.viewmodel.ProfileViewModel;

import v2.a_2;

public final class ProfileEditCallback implements a_2 {
    public final int kind;
    public final Profile profile;
    public final ProfileViewModel viewModel;
    public final a_2 callback;
    public final k0_2 firstState;
    public final k0_2 secondState;
    public final k0_2 thirdState;

    public ProfileEditCallback(Profile profile, ProfileViewModel viewModel, a_2 callback, k0_2 firstState, k0_2 secondState, k0_2 thirdState, int kind) {
        this.kind = kind;
        this.profile = profile;
        this.viewModel = viewModel;
        this.callback = callback;
        this.firstState = firstState;
        this.secondState = secondState;
        this.thirdState = thirdState;
    }

    @Override
    public final Object invoke() {
        // Any non-zero kind deletes and only kind 0 saves, so a wrong kind deletes the profile
        // instead of saving it. Both calls get the same six arguments in the same order.
        if (this.kind != 0) {
            return ProfileEditScreenKt.deleteProfile(this.profile, this.viewModel, this.callback, this.firstState, this.secondState, this.thirdState);
        }
        return ProfileEditScreenKt.saveProfile(this.profile, this.viewModel, this.callback, this.firstState, this.secondState, this.thirdState);
    }
}
