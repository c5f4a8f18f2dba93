package com.zalvatro.v3.ui.screens.home;

import androidx.compose.runtime.MutableState;

import java.util.List;
import java.util.Set;

import kotlin.jvm.functions.Function1;

import androidx.compose.foundation.lazy.LazyListScope;

/**
 * Builds lazy row content for movies with selector 0 and series otherwise. The constructor's i is
 * the row index; the selector is the last parameter.
 */
public final class KidsCatalogRowLambda implements Function1 {
    public final int selector;
    public final List items;
    public final int index;
    public final Set selectedIds;
    public final MutableState listState;

    public KidsCatalogRowLambda(List list, int i, Set set, MutableState listState, int selector) {
        this.selector = selector;
        this.items = list;
        this.index = i;
        this.selectedIds = set;
        this.listState = listState;
    }

    @Override
    public final Object invoke(Object it) {
        switch (this.selector) {
            case 0:
                LazyListScope moviesRowScope = (LazyListScope) it;
                return KidsMoviesRow.buildLazyRow(this.items, this.index, this.selectedIds, this.listState, moviesRowScope);
            default:
                LazyListScope seriesRowScope = (LazyListScope) it;
                return KidsSeriesRow.createLazyRowContent(this.items, this.index, this.selectedIds, this.listState, seriesRowScope);
        }
    }
}
