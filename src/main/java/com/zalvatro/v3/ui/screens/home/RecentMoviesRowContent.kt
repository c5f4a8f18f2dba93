/*
 * Shows the recent movies as one horizontal LazyRow inside a single lazy list item. The cards come
 * from KidsCatalogItemLambda, which gets the list, 0, the my-list ids and the shared overlay
 * state.
 */
package com.zalvatro.v3.ui.screens.home

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.unit.dp
import com.zalvatro.v3.data.model.ApiContent
import com.zalvatro.v3.data.model.MovieCatalogItem

class RecentMoviesRowContent(private val recentMovies: List<MovieCatalogItem>, private val myListIds: Set<String>, private val selectedOverlayMovie: MutableState<ApiContent?>) {
    @Composable
    operator fun invoke(@Suppress("UNUSED_PARAMETER") scope: LazyItemScope) {
        val spacing = Arrangement.spacedBy(14.dp)
        val horizontal = 40.dp
        // The arguments are start, top, end and bottom: 40dp on each side, 8dp above and 16dp
        // below.
        val padding = PaddingValues(horizontal, 8.dp, horizontal, 16.dp)
        // Only the list and the set are keys. A new selectedOverlayMovie
        // alone reuses the old row content.
        val rowContent = remember(recentMovies, myListIds) { KidsCatalogItemLambda(recentMovies, 0, myListIds, selectedOverlayMovie) }
        // The unchecked cast passes the remembered object to LazyRow as its content, and LazyRow
        // calls it with its LazyListScope as the only argument.
        @Suppress("UNCHECKED_CAST")
        LazyRow(contentPadding = padding, horizontalArrangement = spacing, content = rowContent as LazyListScope.() -> Unit)
    }
}
