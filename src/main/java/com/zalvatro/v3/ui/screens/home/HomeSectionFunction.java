/*
 * One-argument function that builds a row in a LazyListScope from a stored List and MutableState.
 * Variant 0 builds a year row, 1 a letter row, 2 a search series row, and any other value a search
 * movies row. All four builders take the same three arguments in the same order.
 */
package com.zalvatro.v3.ui.screens.home;

import androidx.compose.runtime.MutableState;

import java.util.List;

import androidx.compose.foundation.lazy.LazyListScope;

import kotlin.jvm.functions.Function1;

public final class HomeSectionFunction implements Function1 {
    // Selects the function that invoke forwards to.
    public final int variant;
    public final List items;
    public final MutableState state;

    /**
     * State comes first and items last here, the reverse of the order in which each builder
     * receives them.
     */
    public HomeSectionFunction(MutableState state, int variant, List items) {
        this.variant = variant;
        this.items = items;
        this.state = state;
    }

    @Override
    public final Object invoke(Object object) {
        switch (this.variant) {
            case 0:
                return CatalogYearRow.buildYearRow(this.items, this.state, (LazyListScope)object);
            case 1:
                return CatalogLetterRow.buildLetterRow(this.items, this.state, (LazyListScope)object);
            case 2:
                return SearchSeriesRow.buildLazyRow(this.items, this.state, (LazyListScope)object);
            default:
                return SearchMoviesRow.buildLazyRow(this.items, this.state, (LazyListScope)object);
        }
    }
}
