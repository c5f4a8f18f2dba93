/*
 * Connects the home view model to the hero carousel. It feeds the featured list from uiState,
 * opens the overlay on click and supplies focus requesters keyed by "hero_" plus the movie id.
 */
package com.zalvatro.v3.ui.screens.home

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.focus.FocusRequester

import com.zalvatro.v3.data.model.ApiContent
import com.zalvatro.v3.viewmodel.HomeUiState
import com.zalvatro.v3.viewmodel.HomeViewModel

@Composable
internal fun LazyItemScope.HeroMovieSetup(
    homeViewModel: HomeViewModel,
    movieFocusRequesters: MutableMap<String, FocusRequester>,
    uiState: State<HomeUiState>,
    selectedOverlayMovie: MutableState<ApiContent?>
) {
    // Reading uiState.value here recomposes this item when the featured contents change.
    HeroCarousel(
        uiState.value.featuredContents,
        { movie -> selectHeroMovie(homeViewModel, selectedOverlayMovie, movie) },
        { movieId -> findMovieFocusRequester(movieFocusRequesters, movieId) }
    )
}

private fun selectHeroMovie(
    model: HomeViewModel,
    selectedOverlayMovie: MutableState<ApiContent?>,
    movie: ApiContent
) {
    // The id is stored with the same prefix as the requester keys, so it matches an entry in
    // movieFocusRequesters.
    model.lastFocusedMovieId = "hero_" + movie.id
    selectedOverlayMovie.value = movie
}

// Los elementos del carrusel usan claves con prefijo "hero_"
private fun findMovieFocusRequester(
    movieFocusRequesters: MutableMap<String, FocusRequester>,
    movieId: String
): FocusRequester {
    // getOrPut creates at most one requester per id and reuses it afterwards.
    return movieFocusRequesters.getOrPut("hero_$movieId") { FocusRequester() }
}
