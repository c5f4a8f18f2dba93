/*
 * Predicate that compares each list element with one captured catalog item and returns a boxed
 * Boolean. Selector 0 uses the KidsCache movie comparison and any other value uses the series
 * comparison.
 */
package com.zalvatro.v3.ui.screens.home;

import com.zalvatro.v3.data.model.MovieCatalogItem;

import kotlin.jvm.functions.Function1;

public final class MovieCatalogItemPredicate implements Function1 {
    public final int selector;
    /**
     * Fixed for the predicate's lifetime, so each invoke compares only the passed element against
     * this one.
     */
    public final MovieCatalogItem item;

    public MovieCatalogItemPredicate(int selector, MovieCatalogItem movieCatalogItem) {
        this.selector = selector;
        this.item = movieCatalogItem;
    }

    @Override
    public final Object invoke(Object it) {
        switch (this.selector) {
            case 0:
                MovieCatalogItem movieInList = (MovieCatalogItem) it;
                return Boolean.valueOf(KidsCache.isSameMovieItem(this.item, movieInList));
            default:
                MovieCatalogItem seriesInList = (MovieCatalogItem) it;
                return Boolean.valueOf(KidsCache.isSameSeriesItem(this.item, seriesInList));
        }
    }
}
