package com.zalvatro.v3;

import androidx.compose.runtime.MutableState;

import com.zalvatro.v3.viewmodel.HomeViewModel;

/**
 * Runs one of two route handlers on a String value: kind 0 picks the first, every other kind the
 * second. Both get the view model and the two dependencies in stored order.
 */
public final class HomeSearchInvoker implements kotlin.jvm.functions.Function1 {
    public final int kind;
    public final HomeViewModel viewModel;
    public final MutableState firstDependency;
    public final MutableState secondDependency;

    public HomeSearchInvoker(HomeViewModel viewModel, MutableState firstDependency, MutableState secondDependency, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
        this.firstDependency = firstDependency;
        this.secondDependency = secondDependency;
    }

    @Override
    public final Object invoke(Object value) {
        switch (this.kind) {
            case 0:
                MutableState secondDependency = this.secondDependency;
                String it = (String) value;
                return MainActivity$onCreate$2$1.handleRoute$lambda$7$lambda$3(this.viewModel, this.firstDependency, secondDependency, it);
            default:
                MutableState secondDependency2 = this.secondDependency;
                String it2 = (String) value;
                return MainActivity$onCreate$2$1.handleRouteItem$lambda$9$lambda$8$lambda$4(this.viewModel, this.firstDependency, secondDependency2, it2);
        }
    }
}
