/*
 * Zero-argument action with two uses. Selectors 0 and 1 close the details overlay and restore
 * focus using a coroutine scope, the view model and the focus requester map. Selector 2 handles
 * back on the home screen with two navigation callbacks and the exit-dialog state. The two
 * constructors fill the same four fields with different kinds of object, and invoke casts them to
 * match the selector.
 */
package com.zalvatro.v3.ui.screens.home;

import androidx.compose.runtime.MutableState;

import com.zalvatro.v3.viewmodel.HomeViewModel;

import java.util.Map;

import kotlinx.coroutines.CoroutineScope;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class HomeScopedAction implements Function0 {
    public final int selector;
    public final MutableState selectedOverlay;
    /**
     * Untyped because the second constructor stores a callback here and in model, so the real type
     * depends on which constructor ran.
     */
    public final Object scope;
    public final Object model;
    public final Object focusRequesters;

    /**
     * Meant for selectors 0 and 1. Any other value routes to the default branch, which casts scope
     * and model as Function1 and focusRequesters as MutableState.
     */
    public HomeScopedAction(MutableState selectedOverlay, CoroutineScope scope, HomeViewModel model, Map focusRequesters, int selector) {
        this.selector = selector;
        this.selectedOverlay = selectedOverlay;
        this.scope = scope;
        this.model = model;
        this.focusRequesters = focusRequesters;
    }

    /**
     * Always selector 2. Scope and model hold the two callbacks and focusRequesters holds showExitDialog.
     */
    public HomeScopedAction(Function1 onNavigate, Function1 onNavigateToPlayer, MutableState selectedOverlay, MutableState showExitDialog) {
        this.selector = 2;
        this.scope = onNavigate;
        this.model = onNavigateToPlayer;
        this.selectedOverlay = selectedOverlay;
        this.focusRequesters = showExitDialog;
    }

    @Override
    public final Object invoke() {
        switch (this.selector) {
            case 0:
                // Selectors 0 and 1 make the same call.
                return HomeScreenKt.closeDetailsAndRestoreFocus(this.selectedOverlay, (CoroutineScope) this.scope, (HomeViewModel) this.model, (Map) this.focusRequesters);
            case 1:
                return HomeScreenKt.closeDetailsAndRestoreFocus(this.selectedOverlay, (CoroutineScope) this.scope, (HomeViewModel) this.model, (Map) this.focusRequesters);
            default:
                // The two callbacks come first here, then selectedOverlay and the exit-dialog
                // state held in focusRequesters. That is a different order from the constructor
                // parameters.
                return HomeScreenKt.handleHomeBack((Function1) this.scope, (Function1) this.model, this.selectedOverlay, (MutableState) this.focusRequesters);
        }
    }
}
