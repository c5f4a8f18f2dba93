/*
 * Draws the series section title "Series" with the result count and SearchColors.serieColor
 * through SearchSectionTitle.
 */
package com.zalvatro.v3.ui.screens.home

import androidx.compose.runtime.Composable
import androidx.compose.foundation.lazy.LazyItemScope

internal class SeriesSectionHeader(
    private val series: List<SearchResult>
) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        SearchSectionTitle("Series", series.size, SearchColors.serieColor)
    }
}
