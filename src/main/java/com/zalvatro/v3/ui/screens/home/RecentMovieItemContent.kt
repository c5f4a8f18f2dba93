/*
 * Draws one movie card in a lazy list. The movie is looked up by index, and it is marked when its
 * cve is in myListIds. Its click records it as recent and opens its overlay.
 */
package com.zalvatro.v3.ui.screens.home

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import com.zalvatro.v3.data.model.ApiContent
import com.zalvatro.v3.data.model.MovieCatalogItem

class RecentMovieItemContent(private val items: List<MovieCatalogItem>, private val myListIds: Set<String>, private val selectedOverlayMovie: MutableState<ApiContent?>) {
    @Composable
    operator fun invoke(@Suppress("UNUSED_PARAMETER") scope: LazyItemScope, index: Int) {
        val item = items[index]
        val inMyList = myListIds.contains(item.cve)
        // Keyed on item, so the same movie keeps the same click action across recompositions.
        val onClick = remember(item) { RecentMovieSelectAction(item, selectedOverlayMovie) }
        KidsContentCard(item, "movie", index, inMyList, onClick)
    }
}
