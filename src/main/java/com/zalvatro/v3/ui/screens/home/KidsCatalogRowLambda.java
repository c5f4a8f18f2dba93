/*
 * Forwards the captured items, row index, My List ids and selection state, plus the given
 * LazyListScope, to the kids movies row builder or the kids series row builder.
 */
package com.zalvatro.v3.ui.screens.home;

import androidx.compose.runtime.MutableState;

import java.util.List;
import java.util.Set;

import kotlin.jvm.functions.Function1;

import androidx.compose.foundation.lazy.LazyListScope;

/**
 * Builds lazy row content for movies with selector 0 and series otherwise. The constructor takes
 * the row index second; the selector is the last parameter.
 */
public final class KidsCatalogRowLambda implements Function1 {
    public final int selector;
    public final List items;
    /**
     * A primitive fixed at construction and passed unchanged as the second argument to both
     * builders.
     */
    public final int rowIndex;
    public final Set myListIds;
    public final MutableState selected;

    public KidsCatalogRowLambda(List items, int rowIndex, Set myListIds, MutableState selected, int selector) {
        this.selector = selector;
        this.items = items;
        this.rowIndex = rowIndex;
        this.myListIds = myListIds;
        this.selected = selected;
    }

    @Override
    public final Object invoke(Object it) {
        switch (this.selector) {
            case 0:
                LazyListScope moviesRowScope = (LazyListScope) it;
                return KidsMoviesRow.buildLazyRow(this.items, this.rowIndex, this.myListIds, this.selected, moviesRowScope);
            default:
                LazyListScope seriesRowScope = (LazyListScope) it;
                // The series path calls createLazyRowContent, with the same argument order as
                // buildLazyRow.
                return KidsSeriesRow.createLazyRowContent(this.items, this.rowIndex, this.myListIds, this.selected, seriesRowScope);
        }
    }
}
