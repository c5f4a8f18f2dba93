/*
 * Lays out one chunk of filtered catalog items as a horizontal lazy row. Every card gets a string
 * key built from the chunk number, its position and its cve. That key is used as the list key and
 * the CatalogCache focus key, and it is saved as the last-focused entry when the card is clicked.
 */
package com.zalvatro.v3.ui.screens.home

import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import com.zalvatro.v3.data.model.ApiContent
import com.zalvatro.v3.data.model.MovieCatalogItem
import com.zalvatro.v3.data.model.Subsection

@Composable
internal fun FilteredChunkRow(
    chunk: List<MovieCatalogItem>,
    chunkIdx: Int,
    subsection: Subsection,
    myListIds: Set<String>,
    selectedOverlayMovie: MutableState<ApiContent?>
) {
    // The key stays unique even if the same cve appears twice, because the chunk and position are
    // part of it. For example, chunk 2, position 0, cve A1 gives "filtered_2_0_A1". A click
    // records this key as last focused before it opens the overlay.
    androidx.compose.foundation.lazy.LazyRow(
        content = {
            itemsIndexed(
                items = chunk,
                key = { index, item -> "filtered_${chunkIdx}_${index}_${item.cve}" }
            ) { index, item ->
                CatalogMovieCard(
                    item,
                    subsection.type,
                    myListIds.contains(item.cve),
                    CatalogCache.getFocusRequester(subsection.api,"filtered_${chunkIdx}_${index}_${item.cve}"),
                    { CatalogCache.setLastFocused(subsection.api,"filtered_${chunkIdx}_${index}_${item.cve}"); selectedOverlayMovie.value = item.toApiContent(subsection.type) }
                )
            }
        }
    )
}
