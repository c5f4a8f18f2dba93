/*
 * Turns a screen or view-model target and two states into a one-argument Kotlin function that
 * forwards to NavigationCallbacks. The first constructor takes a Screen and serves kind 0, which
 * plays a String from My List, and any kind other than 0 or 1, which plays a String from the movie
 * catalog. The second constructor fixes kind 1, which selects a Profile through a HomeViewModel.
 */
package com.zalvatro.v3;

import androidx.compose.runtime.State;
import androidx.compose.runtime.MutableState;

import com.zalvatro.v3.data.model.Profile;
import com.zalvatro.v3.viewmodel.HomeViewModel;

public final class ScreenCallbackInvoker implements kotlin.jvm.functions.Function1 {
    public final int kind;
    public final Object target;
    public final MutableState firstDependency;
    /**
     * This field is typed as State so that it can also hold the read-only activation state; kind 0
     * and the default case cast it back to MutableState.
     */
    public final State secondDependency;

    public ScreenCallbackInvoker(Screen target, MutableState firstDependency, MutableState secondDependency, int kind) {
        this.kind = kind;
        this.target = target;
        this.firstDependency = firstDependency;
        this.secondDependency = secondDependency;
    }

    @Override
    public final Object invoke(Object value) {
        // The target must match the kind: kind 0 needs a Screen.MyList, kind 1 a HomeViewModel,
        // and the rest a Screen.MovieCatalog, or the cast throws.
        switch (this.kind) {
            case 0:
                return NavigationCallbacks.playFromMyList((Screen.MyList) this.target, this.firstDependency, (MutableState) this.secondDependency, (String) value);
            case 1:
                return NavigationCallbacks.selectProfile((HomeViewModel) this.target, this.secondDependency, this.firstDependency, (Profile) value);
            default:
                return NavigationCallbacks.playFromCatalog((Screen.MovieCatalog) this.target, this.firstDependency, (MutableState) this.secondDependency, (String) value);
        }
    }

    /**
     * Stores activation as secondDependency and screen as firstDependency. Case 1 passes
     * them back in the same order, activation first.
     */
    public ScreenCallbackInvoker(HomeViewModel homeViewModel, State activation, MutableState screen) {
        this.kind = 1;
        this.target = homeViewModel;
        this.secondDependency = activation;
        this.firstDependency = screen;
    }
}
