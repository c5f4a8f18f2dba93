/*
 * Draws one horizontally scrolling row per outer index of items. Each row reuses a scroll state
 * that CatalogCache keeps under the subsection's api and a per-index key. Its content comes from a
 * MovieCatalogItemAction, which also receives selectedOverlayMovie.
 */
package com.zalvatro.v3.ui.screens.home

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.unit.dp
import com.zalvatro.v3.data.model.ApiContent
import com.zalvatro.v3.data.model.Subsection

class ItemsIndexedContentLambda(
    private val items: List<List<ApiContent>>,
    private val subsection: Subsection,
    private val myListIds: Set<String>,
    private val selectedOverlayMovie: MutableState<ApiContent?>
) {
    @Composable
    operator fun invoke(itemScope: LazyItemScope, index: Int) {
        // The index must be within items, or get throws IndexOutOfBoundsException.
        val list1 = items.get(index)
        // The key includes the index, so each row keeps its own scroll position; for example, row
        // 2 uses "filtered_2".
        val rowState = CatalogCache.getRowScrollState(subsection.api, "filtered_$index")
        val spacedBy = Arrangement.spacedBy(12.dp)
        val start = 8.dp
        val end = 40.dp
        val top = 8.dp
        val bottom = 8.dp
        // The content is rebuilt only when the list, index, subsection or myListIds changes. Plain
        // recomposition reuses it.
        val horizontal = remember(list1, index, subsection, myListIds) {
            MovieCatalogItemAction(list1, index, subsection, myListIds, selectedOverlayMovie)
        }
        LazyRow(
            state = rowState,
            contentPadding = PaddingValues(start = start, top = top, end = end, bottom = bottom),
            horizontalArrangement = spacedBy,
            content = horizontal
        )
    }
}
