/*
 * Draws the movie section title "Películas" with the result count and SearchColors.movieColor
 * through SearchSectionTitle.
 */
package com.zalvatro.v3.ui.screens.home

import androidx.compose.runtime.Composable
import androidx.compose.foundation.lazy.LazyItemScope

internal class MoviesSectionHeader(
    private val movies: List<SearchResult>
) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        SearchSectionTitle("Películas", movies.size, SearchColors.movieColor)
    }
}
