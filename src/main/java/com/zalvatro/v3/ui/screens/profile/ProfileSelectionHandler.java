package com.zalvatro.v3.ui.screens.profile;

import P.g1_2;
import P.k0_2;

import com.zalvatro.v3.viewmodel.ProfileViewModel;

import v2.a_2;
import v2.c_2;

import x.o_2;

public final class ProfileSelectionHandler implements c_2 {
    public final g1_2 state;
    public final boolean editing;
    public final ProfileViewModel viewModel;
    public final c_2 firstHandler;
    public final c_2 secondHandler;
    public final k0_2 firstState;
    public final k0_2 secondState;
    public final a_2 callback;

    /**
     * state arrives as k0_2 but is stored in a g1_2 field. The other captures are kept exactly as
     * passed.
     */
    public ProfileSelectionHandler(k0_2 state, boolean editing, ProfileViewModel viewModel, c_2 firstHandler, c_2 secondHandler, k0_2 firstState, k0_2 secondState, a_2 callback) {
        this.state = state;
        this.editing = editing;
        this.viewModel = viewModel;
        this.firstHandler = firstHandler;
        this.secondHandler = secondHandler;
        this.firstState = firstState;
        this.secondState = secondState;
        this.callback = callback;
    }

    /**
     * Every captured value is forwarded in constructor order, with the incoming argument cast to
     * o_2 and passed last.
     */
    @Override
    public final Object invoke(Object obj) {
        return ProfileSelectionScreenKt.profileItems(this.state, this.editing, this.viewModel, this.firstHandler, this.secondHandler, this.firstState, this.secondState, this.callback, (o_2) obj);
    }
}
