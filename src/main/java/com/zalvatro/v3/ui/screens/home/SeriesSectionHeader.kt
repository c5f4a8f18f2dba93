package com.zalvatro.v3.ui.screens.home

import P.Composer
import x.LazyItemScope

internal class SeriesSectionHeader(
    private val series: List<SearchResult>
) : (LazyItemScope, Composer, Int) -> Unit {
    /**
     * Header count is series.size, so an empty list shows zero.
     */
    override fun invoke(item: LazyItemScope, composer: Composer, changed: Int) {
        SearchSectionTitle("Series", series.size, SearchColors.serieColor)
    }
}
