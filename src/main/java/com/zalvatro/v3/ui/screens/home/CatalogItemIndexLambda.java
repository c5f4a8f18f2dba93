/*
 * Turns a (position, item) pair into a lazy-list key from the position and the index captured at
 * construction. The selector picks the row: 0 for kids movies, 1 for kids series, 2 for live TV
 * channels, and any other value for the movie catalog.
 */
package com.zalvatro.v3.ui.screens.home;

import com.zalvatro.v3.data.model.MovieCatalogItem;

import kotlin.jvm.functions.Function2;

public final class CatalogItemIndexLambda implements Function2 {
    public final int selector;
    public final int index;

    /**
     * The index comes first and the selector last, the reverse of the field order.
     */
    public CatalogItemIndexLambda(int index, int selector) {
        this.selector = selector;
        this.index = index;
    }

    @Override
    public final Object invoke(Object positionArg, Object itemArg) {
        // Unboxing throws NullPointerException on a null position, and the cast throws
        // ClassCastException on a non-Integer.
        int position = ((Integer) positionArg).intValue();
        switch (this.selector) {
            case 0:
                MovieCatalogItem movie = (MovieCatalogItem) itemArg;
                return KidsMoviesRow.itemKey(this.index, position, movie);
            case 1:
                MovieCatalogItem series = (MovieCatalogItem) itemArg;
                return KidsSeriesRow.contentKey(this.index, position, series);
            case 2:
                KidsLiveTvItem channel = (KidsLiveTvItem) itemArg;
                return KidsLiveTvRow.liveTvKey(this.index, position, channel);
            default:
                MovieCatalogItem catalogItem = (MovieCatalogItem) itemArg;
                return MovieCatalogScreenKt.catalogItemKey(this.index, position, catalogItem);
        }
    }
}
