package com.zalvatro.v3;

import P.k0_2;

import com.zalvatro.v3.viewmodel.HomeViewModel;

/**
 * Runs one of two route handlers on a String value: kind 0 picks the first, every other kind the
 * second. Both get the view model and the two dependencies in stored order.
 */
public final class HomeSearchInvoker implements v2.c_2 {
    public final int kind;
    public final HomeViewModel viewModel;
    public final k0_2 firstDependency;
    public final k0_2 secondDependency;

    public HomeSearchInvoker(HomeViewModel viewModel, k0_2 firstDependency, k0_2 secondDependency, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
        this.firstDependency = firstDependency;
        this.secondDependency = secondDependency;
    }

    @Override
    public final Object invoke(Object value) {
        switch (this.kind) {
            case 0:
                k0_2 secondDependency = this.secondDependency;
                String it = (String) value;
                return MainActivity$onCreate$2$1.handleRoute$lambda$7$lambda$3(this.viewModel, this.firstDependency, secondDependency, it);
            default:
                k0_2 secondDependency2 = this.secondDependency;
                String it2 = (String) value;
                return MainActivity$onCreate$2$1.handleRouteItem$lambda$9$lambda$8$lambda$4(this.viewModel, this.firstDependency, secondDependency2, it2);
        }
    }
}
