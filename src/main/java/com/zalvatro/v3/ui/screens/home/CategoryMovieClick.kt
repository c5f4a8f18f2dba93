/*
 * Click handler for a movie in a category row. It records "cat_<catIndex>_<movieId>" as the last
 * focused id, which is the same key CategoryFocusLookup builds, then opens the movie in the
 * overlay.
 */
package com.zalvatro.v3.ui.screens.home

import androidx.compose.runtime.MutableState
import com.zalvatro.v3.data.model.ApiContent
import com.zalvatro.v3.viewmodel.HomeViewModel

internal class CategoryMovieClick(
    private val homeViewModel: HomeViewModel,
    private val catIndex: Int,
    private val selectedOverlayMovie: MutableState<ApiContent?>
) : (ApiContent) -> Unit {
    override fun invoke(movie: ApiContent) {
        homeViewModel.lastFocusedMovieId = "cat_${this.catIndex}_${movie.id}"
        selectedOverlayMovie.value = movie
    }
}
