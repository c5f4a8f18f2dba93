/*
 * Renders the continue-watching row of the home list and handles playback from it. invoke reads
 * the current WatchProgress list, takes the row's scroll state from the view model under index -1,
 * and hands ContinueWatchingRow two remembered callbacks: one plays an entry and one maps a movie
 * id to its focus requester. Both callbacks build keys with the "cw_" prefix, so the id stored on
 * play matches the key the focus lookup uses.
 */
package com.zalvatro.v3.ui.screens.home

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.focus.FocusRequester
import com.zalvatro.v3.data.local.WatchProgress
import com.zalvatro.v3.data.model.ApiContent
import com.zalvatro.v3.viewmodel.HomeViewModel

internal class ContinueWatchingContent(
    private val homeViewModel: HomeViewModel,
    private val myListIds: Set<String>,
    private val movieFocusRequesters: Map<String, FocusRequester>,
    private val continueWatching: State<List<WatchProgress>>,
    private val selectedOverlayMovie: MutableState<ApiContent?>
) {
    @Composable
    fun invoke(scope: LazyItemScope) {
        val continueWatching = continueWatching.value
        // Index -1 lies outside the 0-based indices that HomeScreenCategoryItem passes for
        // category rows, so this row keeps its own scroll state.
        val scrollState = homeViewModel.getCategoryScrollState(-1)
        // Keyed only on the view model, so the row receives the same lambda instance across
        // recompositions until the view model changes.
        val onPlay =
            remember(homeViewModel) {
                { progress: WatchProgress ->
                    onContinueWatchingPlay(homeViewModel, selectedOverlayMovie, progress)
                }
            }
        val getWatchingFocusRequester =
            remember(movieFocusRequesters) {
                { movieId: String ->
                    getContinueWatchingFocusRequester(movieFocusRequesters, movieId)
                }
            }

        ContinueWatchingRow(
            continueWatching,
            scrollState,
            myListIds,
            onPlay,
            getWatchingFocusRequester
        )
    }

    companion object {
        /**
         * Obtiene el FocusRequester para un ítem de Continue Watching.
         */
        fun getContinueWatchingFocusRequester(
            movieFocusRequesters: Map<String, FocusRequester>,
            movieId: String
        ): FocusRequester {
            // The "cw_" prefix keeps these keys apart from category keys. For example, movie 42
            // here maps to "cw_42", while in category 0 it maps to "cat_0_42", so each copy of the
            // movie has its own requester.
            return getMovieFocusRequester(movieFocusRequesters, "cw_$movieId")
        }

        /**
         * Maneja el clic en un ítem de Continue Watching.
         *
         * Reconstruye un ApiContent desde los campos guardados en WatchProgress,
         * incluido el punto de reanudación en segundos.
         */
        fun onContinueWatchingPlay(
            homeViewModel: HomeViewModel,
            selectedOverlayMovie: MutableState<ApiContent?>,
            progress: WatchProgress
        ) {
            // Reconstruir ApiContent desde los campos guardados en WatchProgress
            val apiContent = ApiContent(
                "",
                progress.movieId,
                progress.type,
                progress.imdbId,
                progress.movieTitle,
                progress.anio,
                progress.clasif,
                progress.duracion,
                fondo               = progress.fondo,
                poster              = progress.poster,
                genero              = progress.genero,
                sinopsis            = progress.sinopsis,
                url_video = progress.urlVideo,
                progressPercent     = progress.progressPercent,
                savedTime           = (progress.progressMs / 1000).toInt()
            )
            // Stores the same "cw_" key that getContinueWatchingFocusRequester builds, so the
            // remembered id refers to this row's item and not to a copy of the movie in a category
            // row.
            homeViewModel.lastFocusedMovieId = "cw_${progress.movieId}"
            // The resume point was truncated to whole seconds: progressMs 95500 gives
            // savedTime 95.
            selectedOverlayMovie.value = apiContent
        }
    }
}
