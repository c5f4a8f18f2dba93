/*
 * Shows movie search results in a horizontal row with 16 dp side padding and 12 dp spacing between
 * cards. The invoke composable takes its row content from HomeSectionFunction, built from the
 * shared overlay state, 3 and the movie list. buildLazyRow adds one keyed card per result to a
 * LazyListScope. Clicking a card stores its ApiContent in SearchCache and then sets it as the
 * selected overlay.
 */
package com.zalvatro.v3.ui.screens.home

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.dp
import com.zalvatro.v3.data.model.ApiContent
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope

internal class MoviesRowItem(
    private val movies: List<SearchResult>,
    private val selectedOverlayMovie: MutableState<ApiContent?>
) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        LazyRow(
            contentPadding = PaddingValues(start = 16.dp, top = 8.dp, end = 16.dp, bottom = 20.dp),
            horizontalArrangement = Arrangement.spacedBy(12.dp),
            content = HomeSectionFunction(this.selectedOverlayMovie, 3, this.movies) as LazyListScope.() -> Unit
        )
    }

    companion object {
        /**
         * Index 4 with id 17 gives "movie_4_17", so a repeated id still gets a distinct key.
         */
        fun movieItemKey(i: Int, item: SearchResult): Any = "movie_${i}_${item.id}"

        fun buildLazyRow(
            list: List<SearchResult>,
            selectedOverlayMovie: MutableState<ApiContent?>,
            scope: LazyListScope
        ) {
            val keyForItem = IndexedCatalogLambda(3)
            scope.items(
                count = list.size,
                key = { i -> keyForItem.invoke(i, list[i])!! },
                contentType = { i -> list[i]; null },
                itemContent = { i ->
                    val result = list[i]
                    val onClick = {
                        val content = result.toApiContent()
                        SearchCache.put(content)
                        selectedOverlayMovie.value = content
                    }
                    SearchResultCard(result, i, onClick)
                }
            )
        }
    }
}
