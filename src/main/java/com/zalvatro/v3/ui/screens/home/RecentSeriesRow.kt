/*
 * Renders the horizontal row of recently viewed series as cards. invoke remembers a builder lambda
 * that calls buildRecentSeriesRow on the LazyRow's scope. That function adds one keyed item per
 * entry and flags entries whose cve is in myListIds. It also gives each card a click handler that
 * records the series and opens it in the shared overlay state.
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

class RecentSeriesRow(
    private val recentSeries: List<MovieCatalogItem>,
    private val myListIds: Set<String>,
    private val selectedOverlayMovie: MutableState<ApiContent?>
) {

    companion object {
        fun buildRecentSeriesRow(
            recentSeries: List<MovieCatalogItem>,
            myListIds: Set<String>,
            selectedOverlayMovie: MutableState<ApiContent?>,
            scope: LazyListScope
        ) {
            // Keys come from recentSerieKey, so position 0 with cve "abc" gives
            // "recent_serie_0_abc". All items share a null content type.
            scope.items(
                count = recentSeries.size,
                key = { i -> recentSerieKey(i, recentSeries[i]) },
                contentType = { i -> recentSeries[i]; null },
                itemContent = { i ->
                    val item = recentSeries[i]
                    val inList = myListIds.contains(item.cve)
                    val onClick = remember(item) {
                        {
                            // The series is recorded with KidsCache before the overlay state is
                            // set.
                            KidsCache.addRecentSeries(item)
                            setSelectedOverlayMovie(selectedOverlayMovie, item.toApiContent("serie"))
                        }
                    }
                    KidsContentCard(
                        item = item,
                        type = "serie",
                        index = i + 3,
                        isInMyList = inList,
                        onClick = onClick
                    )
                }
            )
        }

        fun recentSerieKey(i: Int, item: MovieCatalogItem): String = "recent_serie_${i}_${item.cve}"
    }

    @Composable
    operator fun invoke(scope: LazyItemScope) {
        // The builder is rebuilt only when the list or myListIds change.
        val content = remember<LazyListScope.() -> Unit>(recentSeries, myListIds) {
            { buildRecentSeriesRow(recentSeries, myListIds, selectedOverlayMovie, this) }
        }
        LazyRow(
            contentPadding = PaddingValues(start = 40.dp, top = 8.dp, end = 40.dp, bottom = 16.dp),
            horizontalArrangement = Arrangement.spacedBy(14.dp),
            content = content
        )
    }

}
