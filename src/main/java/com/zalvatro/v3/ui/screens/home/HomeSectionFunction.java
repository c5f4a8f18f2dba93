package com.zalvatro.v3.ui.screens.home;

import P.k0_2;

import java.util.List;

import x.o_2;

import v2.Function1;

/**
 * Variant 0 builds the year row and 1 the letter row. Variant 2 and all higher or negative values
 * use the two separate SearchScreen row builders, with 3 and above taking the last one.
 */
public final class HomeSectionFunction implements Function1 {
    // Selects the function that invoke forwards to.
    public final int variant;
    public final List items;
    public final k0_2 state;

    /**
     * The parameter order is state, variant, items, which differs from the field order.
     */
    public HomeSectionFunction(k0_2 state, int variant, List items) {
        this.variant = variant;
        this.items = items;
        this.state = state;
    }

    @Override
    public final Object invoke(Object object) {
        switch (this.variant) {
            case 0:
                return MovieCatalogScreenKt$MovieCatalogScreen$3$3$1$3.buildYearRow(this.items, this.state, (o_2)object);
            case 1:
                return MovieCatalogScreenKt$MovieCatalogScreen$3$3$1$4.buildLetterRow(this.items, this.state, (o_2)object);
            case 2:
                return SearchScreenKt$SearchScreen$3$1$2$4$1$2.buildLazyRow(this.items, this.state, (o_2)object);
            default:
                return SearchScreenKt$SearchScreen$3$1$2$4$1$4.buildLazyRow(this.items, this.state, (o_2)object);
        }
    }
}
