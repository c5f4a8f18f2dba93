/*
 * Zero-argument action over two MutableState holders, with three targets chosen by variant.
 * Variant 0 calls CatalogFilterTabs.selectYearFilter, 1 calls selectAbcFilter, and any other value
 * calls HomeScreenKt.toggleState. Both holders are passed in stored order.
 */
package com.zalvatro.v3.ui.screens.home;

import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function0;

public final class HomeActionThunk implements Function0 {
    // Selects the function that invoke forwards to.
    public final int variant;
    public final MutableState firstState;
    public final MutableState secondState;

    /**
     * Only 0 and 1 are matched explicitly, so variant 2 and variant 7 both end in toggleState.
     */
    public HomeActionThunk(MutableState firstState, MutableState secondState, int variant) {
        this.variant = variant;
        this.firstState = firstState;
        this.secondState = secondState;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                return CatalogFilterTabs.selectYearFilter(this.firstState, this.secondState);
            case 1:
                return CatalogFilterTabs.selectAbcFilter(this.firstState, this.secondState);
            default:
                return HomeScreenKt.toggleState(this.firstState, this.secondState);
        }
    }
}
