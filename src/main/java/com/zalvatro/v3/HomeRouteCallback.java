/*
 * Wraps Home's route callbacks as a Kotlin Function1 so they can be passed where a lambda is
 * expected. Each instance captures the home view model and the two screen states when it is built.
 * invoke forwards the route to NavigationCallbacks.navigateFromHome, which writes the chosen
 * Screen into screen and returns Unit.
 */
package com.zalvatro.v3;

import androidx.compose.runtime.MutableState;

import com.zalvatro.v3.viewmodel.HomeViewModel;

/**
 * Home's route callbacks (onNavigate is kind 0, onNavigateToPlayer any other kind): both hand the
 * String route to NavigationCallbacks.navigateFromHome with the view model and the two states.
 */
public final class HomeRouteCallback implements kotlin.jvm.functions.Function1 {
    public final int kind;
    public final HomeViewModel viewModel;
    public final MutableState returnScreen;
    public final MutableState screen;

    public HomeRouteCallback(HomeViewModel viewModel, MutableState returnScreen, MutableState screen, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
        this.returnScreen = returnScreen;
        this.screen = screen;
    }

    @Override
    public final Object invoke(Object value) {
        switch (this.kind) {
            case 0:
                // The cast throws ClassCastException for a non-String value. A null route passes
                // the cast and then throws at route.indexOf inside navigateFromHome.
                return NavigationCallbacks.navigateFromHome(this.viewModel, this.returnScreen, this.screen, (String) value);
            default:
                return NavigationCallbacks.navigateFromHome(this.viewModel, this.returnScreen, this.screen, (String) value);
        }
    }
}
