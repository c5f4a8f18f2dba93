/*
 * Renders one horizontal row of movie cards for a slice of the catalogue, using the slice position
 * to number cards across slices. The composable invoke remembers a builder lambda that calls
 * buildLazyRow on the LazyRow's scope. buildLazyRow registers one keyed item per entry of chunk,
 * flags entries whose cve is in myListIds, and gives each card a click action that holds the
 * shared selectedOverlayMovie state.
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

class MoviesChunkRow(
    private val chunk: List<MovieCatalogItem>,
    private val chunkIdx: Int,
    private val myListIds: Set<String>,
    private val selectedOverlayMovie: MutableState<ApiContent?>
) {

    companion object {
        fun buildLazyRow(
            chunk: List<MovieCatalogItem>,
            chunkIdx: Int,
            myListIds: Set<String>,
            selectedOverlayMovie: MutableState<ApiContent?>,
            scope: LazyListScope
        ) {
            // Each key comes from itemKey, so chunkIdx 2, i 3 and cve "abc" give "movie_2_3_abc".
            // Every item gets a null content type.
            scope.items(
                count = chunk.size,
                key = { i -> itemKey(chunkIdx, i, chunk[i]) },
                contentType = { i -> chunk[i]; null },
                itemContent = { i ->
                    val item = chunk[i]
                    val globalIndex = chunkIdx * 15 + i
                    val inList = myListIds.contains(item.cve)
                    val onClick = remember(item) { RecentMovieSelectAction(item, selectedOverlayMovie) }
                    KidsContentCard(
                        item = item,
                        type = "movie",
                        index = globalIndex,
                        isInMyList = inList,
                        onClick = onClick
                    )
                }
            )
        }

        fun itemKey(chunkIdx: Int, i: Int, item: MovieCatalogItem): String = "movie_${chunkIdx}_${i}_${item.cve}"
    }

    @Composable
    operator fun invoke(scope: LazyItemScope) {
        // The builder is rebuilt only when chunk, chunkIdx or myListIds change.
        val content = remember<LazyListScope.() -> Unit>(chunk, chunkIdx, myListIds) {
            { buildLazyRow(chunk, chunkIdx, myListIds, selectedOverlayMovie, this) }
        }
        LazyRow(
            contentPadding = PaddingValues(start = 40.dp, top = 8.dp, end = 40.dp, bottom = 16.dp),
            horizontalArrangement = Arrangement.spacedBy(14.dp),
            content = content
        )
    }

}
