package com.zalvatro.v3.ui.screens.home;

import androidx.compose.runtime.MutableState;

import java.util.List;
import java.util.Set;

import kotlin.jvm.functions.Function1;

import androidx.compose.foundation.lazy.LazyListScope;

/**
 * Builds the recent movies row for selector 0 and the recent series row otherwise. The constructor
 * takes the selector second, between the items and the My List ids.
 */
public final class KidsCatalogItemLambda implements Function1 {
    public final int selector;
    public final List items;
    public final Set myListIds;
    public final MutableState selected;

    public KidsCatalogItemLambda(List items, int selector, Set myListIds, MutableState selected) {
        this.selector = selector;
        this.items = items;
        this.myListIds = myListIds;
        this.selected = selected;
    }

    @Override
    public final Object invoke(Object it) {
        switch (this.selector) {
            case 0:
                LazyListScope recentMoviesScope = (LazyListScope) it;
                return KidsRecentMoviesRow.buildRecentMoviesRow(this.items, this.myListIds, this.selected, recentMoviesScope);
            default:
                LazyListScope recentSeriesScope = (LazyListScope) it;
                return KidsRecentSeriesRow.buildRecentSeriesRow(this.items, this.myListIds, this.selected, recentSeriesScope);
        }
    }
}
