package com.zalvatro.v3.ui.screens.home

import P.MutableState
import com.zalvatro.v3.data.model.MovieCatalogItem
import x.LazyListScope

/**
 * Emits one entry per item with key "recent_movie_<index>_<cve>". An empty items list emits
 * nothing.
 */
class KidsCatalogItemLambda(private val items: List<MovieCatalogItem>, private val selectedIds: Set<String>, private val listState: MutableState<ApiContent?>) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        val keyForItem = IndexedCatalogLambda()
        val count = items.size
        val key = IndexedItemKeyLambda(keyForItem, items)
        val contentType = IndexedItemTypeLambda(items)
        val content = RecentMovieItemContent(items, selectedIds, listState)
        val composableContent = X.h_2(-1091073711, content, true)
        scope.items(count, key, contentType, composableContent)
    }
}
