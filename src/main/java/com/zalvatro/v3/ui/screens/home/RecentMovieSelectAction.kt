/*
 * Click action for a movie card: it first adds the movie to KidsCache's recent movies, then shows
 * it as a "movie" overlay.
 */
package com.zalvatro.v3.ui.screens.home

import androidx.compose.runtime.MutableState
import com.zalvatro.v3.data.model.ApiContent
import com.zalvatro.v3.data.model.MovieCatalogItem

class RecentMovieSelectAction(private val item: MovieCatalogItem, private val selectedOverlayMovie: MutableState<ApiContent?>) : () -> Unit {
    override fun invoke() {
        KidsCache.addRecentMovie(item)
        selectedOverlayMovie.value = item.toApiContent("movie")
    }
}
