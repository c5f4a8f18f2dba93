package com.zalvatro.v3.ui.screens.home;

import androidx.compose.runtime.MutableState;

import com.zalvatro.v3.viewmodel.HomeViewModel;

import java.util.Map;

import kotlinx.coroutines.CoroutineScope;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * The fields are typed Object because the two constructors store different kinds of values in
 * them. Invoke casts them back according to the selector.
 */
public final class HomeScopedAction implements Function0 {
    public final int selector;
    public final MutableState listState;
    public final Object scope;
    public final Object model;
    public final Object map;

    /**
     * Meant for selectors 0 and 1. Any other value routes to the default branch, which casts scope
     * and model as Function1 and map as MutableState.
     */
    public HomeScopedAction(MutableState listState, CoroutineScope scope, HomeViewModel model, Map map, int selector) {
        this.selector = selector;
        this.listState = listState;
        this.scope = scope;
        this.model = model;
        this.map = map;
    }

    /**
     * Always selector 2. Scope and model hold the two callbacks and map holds the second state.
     */
    public HomeScopedAction(Function1 firstCallback, Function1 secondCallback, MutableState listState, MutableState otherState) {
        this.selector = 2;
        this.scope = firstCallback;
        this.model = secondCallback;
        this.listState = listState;
        this.map = otherState;
    }

    @Override
    public final Object invoke() {
        switch (this.selector) {
            case 0:
                return HomeScreenKt.closeDetailsAndRestoreFocus(this.listState, (CoroutineScope) this.scope, (HomeViewModel) this.model, (Map) this.map);
            case 1:
                return HomeScreenKt.closeDetailsAndRestoreFocus(this.listState, (CoroutineScope) this.scope, (HomeViewModel) this.model, (Map) this.map);
            default:
                return HomeScreenKt.handleHomeBack((Function1) this.scope, (Function1) this.model, this.listState, (MutableState) this.map);
        }
    }
}
