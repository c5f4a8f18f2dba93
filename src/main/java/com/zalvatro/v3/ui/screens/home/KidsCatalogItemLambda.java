package com.zalvatro.v3.ui.screens.home;

import P.k0_2;

import java.util.List;
import java.util.Set;

import v2.Function1;

import x.o_2;

/**
 * Builds the recent movies row for selector 0 and the recent series row otherwise. The constructor
 * takes the selector second, between the list and the set.
 */
public final class KidsCatalogItemLambda implements Function1 {
    public final int selector;
    public final List items;
    public final Set selectedIds;
    public final k0_2 listState;

    public KidsCatalogItemLambda(List list, int i, Set set, k0_2 listState) {
        this.selector = i;
        this.items = list;
        this.selectedIds = set;
        this.listState = listState;
    }

    @Override
    public final Object invoke(Object it) {
        switch (this.selector) {
            case 0:
                o_2 recentMoviesScope = (o_2) it;
                return KidsCatalogScreenKt$KidsCatalogScreen$3$3$1$2.buildRecentMoviesRow$lambda$15(this.items, this.selectedIds, this.listState, recentMoviesScope);
            default:
                o_2 recentSeriesScope = (o_2) it;
                return KidsCatalogScreenKt$KidsCatalogScreen$3$4$1$2.buildRecentSeriesRow$lambda$14(this.items, this.selectedIds, this.listState, recentSeriesScope);
        }
    }
}
