/*
 * Draws the section header for the full series list, with a TV icon, a fixed title and a subtitle
 * giving the list size.
 */
package com.zalvatro.v3.ui.screens.home

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Tv
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import com.zalvatro.v3.data.model.MovieCatalogItem

class SeriesCountHeader(
    private val seriesItems: MutableState<List<MovieCatalogItem>>
) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        // Reading seriesItems.value during composition makes the header recompose whenever the
        // list is replaced.
        KidsSectionHeader(
            icon = Icons.Filled.Tv,
            title = "Todas las Series",
            subtitle = "${seriesItems.value.size} series increíbles",
            gradient = KidsColors.seriesGradient
        )
    }
}
