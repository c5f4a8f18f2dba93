/*
 * Renders one card of a category row: a key built from category, index and cve fetches its focus
 * requester from CatalogCache, and each click records that key as last focused before calling
 * onItemClick.
 */
package com.zalvatro.v3.ui.screens.home

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

import com.zalvatro.v3.data.model.MovieCatalogItem

import androidx.compose.ui.focus.FocusRequester

// Renders one movie card of a catalog category row.
internal class CatalogCategoryRowItem(
    private val items: List<MovieCatalogItem>,
    private val categoryIndex: Int,
    private val type: String,
    private val myListIds: Set<String>,
    private val subsectionApi: String,
    private val onItemClick: (MovieCatalogItem) -> Unit
) {
    @Composable
    operator fun invoke(
        itemScope: LazyItemScope,
        index: Int
    ) {
        val item = items[index]
        // Category 2, index 5 and cve "A1" give "catalog_2_5_A1", so equal positions in different
        // rows get different keys.
        val focusKey = "catalog_${categoryIndex}_${index}_${item.cve}"
        val containsCve = myListIds.contains(item.cve)
        val focusRequester: FocusRequester = CatalogCache.getFocusRequester(subsectionApi, focusKey)
        // Remembered per subsection, key, callback and item, so recompositions reuse one lambda
        // until any of these changes.
        val clickAction = remember(subsectionApi, focusKey, onItemClick, item) {
            {
                CatalogCache.setLastFocused(subsectionApi, focusKey)
                onItemClick(item)
            }
        }
        CatalogMovieCard(item, type, containsCve, focusRequester, clickAction)
    }
}
