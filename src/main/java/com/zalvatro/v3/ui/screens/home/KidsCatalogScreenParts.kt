/*
 * Gathers static entry points for Java lambda classes, one object per tab piece. The back actions
 * put KidsTab.MENU into the shared tab state. The row and key functions pass their arguments on to
 * the row classes and return what those give, so each key format is defined in one place per row.
 */
package com.zalvatro.v3.ui.screens.home

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import com.zalvatro.v3.data.model.ApiContent
import com.zalvatro.v3.data.model.MovieCatalogItem

// The pieces of KidsCatalogScreen's tab contents that the Java lambda
// classes of this package call (DeferredActionCallback, KidsCatalogItemLambda, KidsCatalogRowLambda,
// IndexedCatalogLambda, CatalogItemIndexLambda). Each static hands on to the piece that holds the
// body and returns Unit as Any, which Java returns as Object.

/** Movies tab header (KidsHeaderContent): back to the menu. */
object KidsMoviesTabBack {
    @JvmStatic
    fun selectMenuTab(tab: MutableState<KidsTab>): Any {
        // Writing the MutableState schedules recomposition of whatever reads it.
        tab.value = KidsTab.MENU
        return Unit
    }
}

/** The recent movies row (RecentMoviesRowContent). */
object KidsRecentMoviesRow {
    /**
     * Emits one entry per item with key "recent_movie_<index>_<cve>". An empty items list emits
     * nothing.
     */
    @JvmStatic
    fun buildRecentMoviesRow(items: List<MovieCatalogItem>, myListIds: Set<String>, selected: MutableState<ApiContent?>, scope: LazyListScope): Any {
        // The unchecked cast checks only that the object is a two-argument function. Its parameter
        // types are not checked, so a mismatch shows up as a ClassCastException only when the
        // lambda runs.
        @Suppress("UNCHECKED_CAST")
        val keyForItem = IndexedCatalogLambda(0) as (Int, MovieCatalogItem) -> Any
        val key = IndexedItemKeyLambda(keyForItem, items)
        val contentType = IndexedItemTypeLambda(items)
        val content = RecentMovieItemContent(items, myListIds, selected)
        // Compose needs keys that are unique within the list, and the index prefix guarantees
        // this. Each entry's content runs with the item scope as receiver and its index.
        scope.items(items.size, key, contentType) { index -> content(this, index) }
        return Unit
    }

    /**
     * The index is part of the key, so duplicate cve values still differ, e.g. "recent_movie_2_a".
     */
    @JvmStatic
    fun recentMovieKey(index: Int, item: MovieCatalogItem): Any {
        return "recent_movie_" + index + "_" + item.cve
    }
}

/** A row of 15 movies (MoviesChunkRow). */
object KidsMoviesRow {
    @JvmStatic
    fun buildLazyRow(chunk: List<MovieCatalogItem>, chunkIdx: Int, myListIds: Set<String>, selected: MutableState<ApiContent?>, scope: LazyListScope): Any {
        // Builds the row through MoviesChunkRow and returns Unit for the Java caller.
        MoviesChunkRow.buildLazyRow(chunk, chunkIdx, myListIds, selected, scope)
        return Unit
    }

    @JvmStatic
    fun itemKey(chunkIdx: Int, i: Int, item: MovieCatalogItem): Any = MoviesChunkRow.itemKey(chunkIdx, i, item)
}

/** Series tab header (SeriesHeaderItem): back to the menu. */
object KidsSeriesTabBack {
    @JvmStatic
    fun selectMenuTab(tab: MutableState<KidsTab>): Any {
        // Unlike the movies tab back action, this goes through setCurrentTab instead of writing
        // tab.value directly.
        setCurrentTab(tab, KidsTab.MENU)
        return Unit
    }
}

/** The recent series row (RecentSeriesRow). */
object KidsRecentSeriesRow {
    @JvmStatic
    fun buildRecentSeriesRow(items: List<MovieCatalogItem>, myListIds: Set<String>, selected: MutableState<ApiContent?>, scope: LazyListScope): Any {
        RecentSeriesRow.buildRecentSeriesRow(items, myListIds, selected, scope)
        return Unit
    }

    @JvmStatic
    fun recentSerieKey(index: Int, item: MovieCatalogItem): Any = RecentSeriesRow.recentSerieKey(index, item)
}

/** A row of 15 series (KidsSeriesRowContent). */
object KidsSeriesRow {
    @JvmStatic
    fun createLazyRowContent(chunk: List<MovieCatalogItem>, chunkIdx: Int, myListIds: Set<String>, selected: MutableState<ApiContent?>, scope: LazyListScope): Any {
        // Follows the same pattern as the movies row: KidsSeriesRowContent's companion adds the
        // items into the given scope.
        KidsSeriesRowContent.createLazyRowContent(chunk, chunkIdx, myListIds, selected, scope)
        return Unit
    }

    @JvmStatic
    fun contentKey(chunkIdx: Int, i: Int, item: MovieCatalogItem): Any = KidsSeriesRowContent.contentKey(chunkIdx, i, item)
}

/** Live TV tab header (KidsLiveTvHeaderItem): back to the menu. */
object KidsLiveTvTabBack {
    @JvmStatic
    fun selectMenuTab(tab: MutableState<KidsTab>): Any {
        KidsLiveTvHeaderItem.selectMenuTab(tab)
        return Unit
    }
}

/** A row of 6 channels (KidsLiveTvRowContent). */
object KidsLiveTvRow {
    /**
     * Only a key function is exposed for live TV channels; no row builder is offered here.
     */
    @JvmStatic
    fun liveTvKey(chunkIdx: Int, i: Int, item: KidsLiveTvItem): Any = KidsLiveTvRowContent.liveTvKey(chunkIdx, i, item)
}
