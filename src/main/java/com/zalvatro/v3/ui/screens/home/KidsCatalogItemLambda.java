package com.zalvatro.v3.ui.screens.home;

import androidx.compose.runtime.MutableState;

import java.util.List;
import java.util.Set;

import kotlin.jvm.functions.Function1;

import androidx.compose.foundation.lazy.LazyListScope;

/**
 * Builds the recent movies row for selector 0 and the recent series row otherwise. The constructor
 * takes the selector second, between the list and the set.
 */
public final class KidsCatalogItemLambda implements Function1 {
    public final int selector;
    public final List items;
    public final Set selectedIds;
    public final MutableState listState;

    public KidsCatalogItemLambda(List list, int i, Set set, MutableState listState) {
        this.selector = i;
        this.items = list;
        this.selectedIds = set;
        this.listState = listState;
    }

    @Override
    public final Object invoke(Object it) {
        switch (this.selector) {
            case 0:
                LazyListScope recentMoviesScope = (LazyListScope) it;
                return KidsRecentMoviesRow.buildRecentMoviesRow(this.items, this.selectedIds, this.listState, recentMoviesScope);
            default:
                LazyListScope recentSeriesScope = (LazyListScope) it;
                return KidsRecentSeriesRow.buildRecentSeriesRow(this.items, this.selectedIds, this.listState, recentSeriesScope);
        }
    }
}
