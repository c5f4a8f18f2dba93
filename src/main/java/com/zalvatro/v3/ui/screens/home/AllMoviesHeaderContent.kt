/*
 * Draws the header above the full movie list inside one lazy list item, giving KidsSectionHeader a
 * movie icon, a title, a count line and the movies gradient.
 */
package com.zalvatro.v3.ui.screens.home

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Movie
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import com.zalvatro.v3.data.model.MovieCatalogItem

class AllMoviesHeaderContent(private val movieItems: MutableState<List<MovieCatalogItem>>) {
    @Composable
    operator fun invoke(@Suppress("UNUSED_PARAMETER") scope: LazyItemScope) {
        // Reading movieItems.value here means the count text, such as "12 pelis para disfrutar"
        // for 12 items, updates whenever the list state changes.
        KidsSectionHeader(Icons.Filled.Movie, "Todas las Pel\u00edculas", movieItems.value.size.toString() + " pelis para disfrutar", KidsColors.moviesGradient)
    }
}
