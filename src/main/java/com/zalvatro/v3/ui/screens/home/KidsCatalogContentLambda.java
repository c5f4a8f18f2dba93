package com.zalvatro.v3.ui.screens.home;

import P.g1_2;
import P.k0_2;

import java.util.List;
import java.util.Set;

import v2.Function1;

import x.o_2;

/**
 * Builds the movies section for selector 0 and the series section for any other selector. Both
 * receive the same captured state in the same order.
 */
public final class KidsCatalogContentLambda implements Function1 {
    public final int selector;
    public final List items;
    public final g1_2 pagerState;
    public final k0_2 listState;
    public final Set selectedIds;
    public final k0_2 focusState;
    public final k0_2 scrollState;

    /**
     * The pagerState parameter is a q.F_2 but the field is a g1_2. The assignment compiles only
     * because q.F_2 is a g1_2.
     */
    public KidsCatalogContentLambda(List list, q.F_2 pagerState, k0_2 listState, Set set, k0_2 focusState, k0_2 scrollState, int i) {
        this.selector = i;
        this.items = list;
        this.pagerState = pagerState;
        this.listState = listState;
        this.selectedIds = set;
        this.focusState = focusState;
        this.scrollState = scrollState;
    }

    @Override
    public final Object invoke(Object it) {
        switch (this.selector) {
            case 0:
                o_2 moviesScope = (o_2) it;
                return KidsCatalogScreenKt.buildMoviesSection$lambda$34(this.items, this.pagerState, this.listState, this.selectedIds, this.focusState, this.scrollState, moviesScope);
            default:
                o_2 seriesScope = (o_2) it;
                return KidsCatalogScreenKt.buildSeriesSection$lambda$40(this.items, this.pagerState, this.listState, this.selectedIds, this.focusState, this.scrollState, seriesScope);
        }
    }
}
