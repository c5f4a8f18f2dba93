package com.zalvatro.v3;

import androidx.compose.runtime.State;
import androidx.compose.runtime.MutableState;

import com.zalvatro.v3.data.model.Profile;
import com.zalvatro.v3.viewmodel.HomeViewModel;

/**
 * One-argument callback where kind picks the screen action. Target's type must match kind, or the
 * casts below throw ClassCastException.
 */
public final class ScreenCallbackInvoker implements kotlin.jvm.functions.Function1 {
    public final int kind;
    public final Object target;
    public final MutableState firstDependency;
    public final State secondDependency;

    public ScreenCallbackInvoker(Screen target, MutableState firstDependency, MutableState secondDependency, int kind) {
        this.kind = kind;
        this.target = target;
        this.firstDependency = firstDependency;
        this.secondDependency = secondDependency;
    }

    @Override
    public final Object invoke(Object value) {
        // Kind 0 needs a Screen.MyList and kind 1 a HomeViewModel. Any other kind treats target as
        // a Screen.MovieCatalog.
        switch (this.kind) {
            case 0:
                Screen.MyList target = (Screen.MyList) this.target;
                MutableState secondDependency = (MutableState) this.secondDependency;
                String cat = (String) value;
                return MainActivity$onCreate$2$1.playFromMyList(target, this.firstDependency, secondDependency, cat);
            case 1:
                HomeViewModel target2 = (HomeViewModel) this.target;
                MutableState secondDependency2 = this.firstDependency;
                Profile profile = (Profile) value;
                return MainActivity$onCreate$2$1.selectProfile(target2, this.secondDependency, secondDependency2, profile);
            default:
                Screen.MovieCatalog target3 = (Screen.MovieCatalog) this.target;
                MutableState secondDependency3 = (MutableState) this.secondDependency;
                String cat2 = (String) value;
                return MainActivity$onCreate$2$1.playFromCatalog(target3, this.firstDependency, secondDependency3, cat2);
        }
    }

    /**
     * Stores mutableState as secondDependency and mutableState2 as firstDependency. Case 1 passes
     * them back in the same order, mutableState first.
     */
    public ScreenCallbackInvoker(HomeViewModel homeViewModel, State mutableState, MutableState mutableState2) {
        this.kind = 1;
        this.target = homeViewModel;
        this.secondDependency = mutableState;
        this.firstDependency = mutableState2;
    }
}
