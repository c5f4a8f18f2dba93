/*
 * Zero-argument action over three MutableState holders. Variant 0 calls
 * CatalogFilterTabs.selectCategoryFilter, and every other variant calls
 * SearchScreenKt.clearSearchState, each with the three holders in stored order. The holders are
 * references, so the creator sees any change a target makes.
 */
package com.zalvatro.v3.ui.screens.home;

import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function0;

public final class HomeActionInvoker implements Function0 {
    // Selects the function that invoke forwards to.
    public final int variant;
    public final MutableState firstState;
    public final MutableState secondState;
    public final MutableState thirdState;

    /**
     * variant is the last parameter, and swapping state arguments changes which holder each target
     * receives in each position.
     */
    public HomeActionInvoker(MutableState firstState, MutableState secondState, MutableState thirdState, int variant) {
        this.variant = variant;
        this.firstState = firstState;
        this.secondState = secondState;
        this.thirdState = thirdState;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                return CatalogFilterTabs.selectCategoryFilter(this.firstState, this.secondState, this.thirdState);
            default:
                return SearchScreenKt.clearSearchState(this.firstState, this.secondState, this.thirdState);
        }
    }
}
