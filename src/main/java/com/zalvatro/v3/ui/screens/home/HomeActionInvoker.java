package com.zalvatro.v3.ui.screens.home;

import P.k0_2;

import v2.Function0;

/**
 * A no-argument action over three captured states. Variant 0 selects the category filter, and
 * every other value clears the search state.
 */
public final class HomeActionInvoker implements Function0 {
    // Selects the function that invoke forwards to.
    public final int variant;
    public final k0_2 firstState;
    public final k0_2 secondState;
    public final k0_2 thirdState;

    public HomeActionInvoker(k0_2 firstState, k0_2 secondState, k0_2 thirdState, int variant) {
        this.variant = variant;
        this.firstState = firstState;
        this.secondState = secondState;
        this.thirdState = thirdState;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                // Both targets get the states in the same order, so reordering the constructor
                // arguments changes which state each target updates.
                return MovieCatalogScreenKt$MovieCatalogScreen$3$3$1$2.selectCategoryFilter(this.firstState, this.secondState, this.thirdState);
            default:
                return SearchScreenKt.clearSearchState(this.firstState, this.secondState, this.thirdState);
        }
    }
}
