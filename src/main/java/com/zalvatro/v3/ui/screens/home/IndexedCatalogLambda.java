/*
 * Stateless two-argument key function for lazy lists that takes an index and an item, keeping only
 * the selector. Selector 0 keys kids recent movies, 1 kids recent series, 2 search series, 3
 * search movies, 4 home categories, and any other value movie catalog categories.
 */
package com.zalvatro.v3.ui.screens.home;

import com.zalvatro.v3.data.model.ApiCategory;
import com.zalvatro.v3.data.model.MovieCatalogCategory;
import com.zalvatro.v3.data.model.MovieCatalogItem;

import kotlin.jvm.functions.Function2;

public final class IndexedCatalogLambda implements Function2 {
    public final int selector;

    public IndexedCatalogLambda(int selector) {
        this.selector = selector;
    }

    @Override
    public final Object invoke(Object indexArg, Object itemArg) {
        // Each branch assigns key and breaks, so the single return covers every selector.
        Object key;
        // Unboxed before the switch, so a null or non-Integer index fails even for selectors whose
        // item cast would succeed.
        int index = ((Integer) indexArg).intValue();
        switch (this.selector) {
            case 0:
                MovieCatalogItem movie = (MovieCatalogItem) itemArg;
                key = KidsRecentMoviesRow.recentMovieKey(index, movie);
                break;
            case 1:
                MovieCatalogItem serie = (MovieCatalogItem) itemArg;
                key = KidsRecentSeriesRow.recentSerieKey(index, serie);
                break;
            case 2:
                // For search, 2 is series and 3 is movies, the reverse of the kids order in
                // selectors 0 and 1.
                SearchResult searchSerie = (SearchResult) itemArg;
                key = SearchSeriesRow.serieItemKey(index, searchSerie);
                break;
            case 3:
                SearchResult searchMovie = (SearchResult) itemArg;
                key = SearchMoviesRow.movieItemKey(index, searchMovie);
                break;
            case 4:
                ApiCategory category = (ApiCategory) itemArg;
                key = HomeScreenKt.homeCategoryKey(index, category);
                break;
            default:
                MovieCatalogCategory catalogCategory = (MovieCatalogCategory) itemArg;
                key = MovieCatalogScreenKt.categoryItemKey(index, catalogCategory);
                break;
        }
        return key;
    }
}
