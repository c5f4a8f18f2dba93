package com.zalvatro.v3.ui.screens.profile;

import androidx.compose.runtime.State;
import androidx.compose.runtime.MutableState;

import com.zalvatro.v3.viewmodel.ProfileViewModel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import androidx.compose.foundation.lazy.LazyListScope;

public final class ProfileSelectionHandler implements Function1 {
    public final State state;
    public final boolean editing;
    public final ProfileViewModel viewModel;
    public final Function1 firstHandler;
    public final Function1 secondHandler;
    public final MutableState firstState;
    public final MutableState secondState;
    public final Function0 callback;

    /**
     * state arrives as MutableState but is stored in a State field. The other captures are kept exactly as
     * passed.
     */
    public ProfileSelectionHandler(MutableState state, boolean editing, ProfileViewModel viewModel, Function1 firstHandler, Function1 secondHandler, MutableState firstState, MutableState secondState, Function0 callback) {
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
     * LazyListScope and passed last.
     */
    @Override
    public final Object invoke(Object obj) {
        return ProfileSelectionScreenKt.profileItems(this.state, this.editing, this.viewModel, this.firstHandler, this.secondHandler, this.firstState, this.secondState, this.callback, (LazyListScope) obj);
    }
}
