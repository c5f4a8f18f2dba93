/*
 * Lays out a horizontal row of series cards for one 15-item chunk. The companion's
 * createLazyRowContent adds one keyed item per series to any LazyListScope, so this class's invoke
 * and the static Java-facing wrapper build the same cards. Each card gets a running number derived
 * from the chunk index, a My List flag checked against the item's cve, and a click action
 * remembered per item from that item and the selection state.
 */
package com.zalvatro.v3.ui.screens.home

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.unit.dp
import com.zalvatro.v3.data.model.ApiContent
import com.zalvatro.v3.data.model.MovieCatalogItem

/**
 * Draws one horizontal row of series cards for one chunk of the catalogue.
 */
class KidsSeriesRowContent(
    private val chunk: List<MovieCatalogItem>,
    private val chunkIdx: Int,
    private val myListIds: Set<String>,
    private val selectedOverlayMovie: MutableState<ApiContent?>
) {


    companion object {

        fun createLazyRowContent(chunk: List<MovieCatalogItem>, chunkIdx: Int, myListIds: Set<String>, selected: MutableState<ApiContent?>, scope: LazyListScope) {
            // The key joins chunk index, position and cve, so a series repeated in one row or
            // across rows still gets a unique key.
            scope.itemsIndexed(chunk, key = { i, item -> contentKey(chunkIdx, i, item) }) { i, item ->
                val inList = myListIds.contains(item.cve)
                // Numbering starts at 3 and each chunk adds 15, e.g. chunkIdx 2, position 4 gives
                // 2*15+4+3 = 37.
                val index = chunkIdx * 15 + i + 3
                // Kept per item, so the same click lambda is reused across recompositions until
                // the item changes.
                val onClick = remember(item) { SeriesSelectAction(item, selected) }
                // Passes the literal "serie" as the card's type argument, together with the
                // running number computed above.
                KidsContentCard(item, "serie", index, inList, onClick)
            }
        }

        fun contentKey(chunkIdx: Int, i: Int, item: MovieCatalogItem): Any {
            // For example, chunk 1, position 0 and cve "s9" give "serie_1_0_s9".
            return "serie_${chunkIdx}_${i}_${item.cve}"
        }
        
    } // end companion object

    /**
     * The LazyItemScope argument is unused. invoke only lets an instance serve as item content,
     * and it draws a nested LazyRow.
     */
    @Composable
    operator fun invoke(@Suppress("UNUSED_PARAMETER") scope: LazyItemScope) {
        LazyRow(
            contentPadding = PaddingValues(start = 40.dp, top = 8.dp, end = 40.dp, bottom = 16.dp),
            horizontalArrangement = Arrangement.spacedBy(14.dp)
        ) {
            createLazyRowContent(chunk, chunkIdx, myListIds, selectedOverlayMovie, this)
        }
    }
}
