package com.zalvatro.v3.ui.screens.home

import androidx.compose.runtime.MutableState
import com.zalvatro.v3.data.model.ApiContent
import com.zalvatro.v3.data.model.MovieCatalogItem

/**
 * Same effect as RecentMovieSelectAction: mark the movie recent, then show the overlay.
 */
class MovieListSelectAction(private val item: MovieCatalogItem, private val selectedOverlayMovie: MutableState<ApiContent?>) : () -> Unit {
    override fun invoke() {
        KidsCache.addRecentMovie(item)
        selectedOverlayMovie.value = item.toApiContent("movie")
    }
}
