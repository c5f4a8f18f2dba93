/*
 * Captures a profile, its view model, a callback and three states into a no-argument action. The
 * action either saves or deletes the profile through ProfileEditScreenKt, and both calls get all
 * six values in the same order.
 */
package com.zalvatro.v3.ui.screens.profile;

import androidx.compose.runtime.MutableState;

import com.zalvatro.v3.data.model.Profile;
import com.zalvatro.v3.viewmodel.ProfileViewModel;

import kotlin.jvm.functions.Function0;

public final class ProfileEditCallback implements Function0 {
    public final int kind;
    public final Profile profile;
    public final ProfileViewModel viewModel;
    public final Function0 callback;
    public final MutableState firstState;
    public final MutableState secondState;
    public final MutableState thirdState;

    public ProfileEditCallback(Profile profile, ProfileViewModel viewModel, Function0 callback, MutableState firstState, MutableState secondState, MutableState thirdState, int kind) {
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
        // Only kind 0 saves. Any non-zero kind deletes, so passing a wrong kind turns a save into
        // a deletion.
        if (this.kind != 0) {
            return ProfileEditScreenKt.deleteProfile(this.profile, this.viewModel, this.callback, this.firstState, this.secondState, this.thirdState);
        }
        return ProfileEditScreenKt.saveProfile(this.profile, this.viewModel, this.callback, this.firstState, this.secondState, this.thirdState);
    }
}
