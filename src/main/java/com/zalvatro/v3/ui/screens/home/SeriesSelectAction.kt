/*
 * Click action for a series card: it records the item via KidsCache.addRecentSeries, then puts the
 * item's "serie" conversion into the overlay state.
 */
package com.zalvatro.v3.ui.screens.home

import androidx.compose.runtime.MutableState
import com.zalvatro.v3.data.model.ApiContent
import com.zalvatro.v3.data.model.MovieCatalogItem

class SeriesSelectAction(
    private val item: MovieCatalogItem,
    private val selectedOverlayMovie: MutableState<ApiContent?>
) : () -> Unit {
    override fun invoke() {
        KidsCache.addRecentSeries(item)
        setSelectedOverlayMovie(selectedOverlayMovie, item.toApiContent("serie"))
    }
}
