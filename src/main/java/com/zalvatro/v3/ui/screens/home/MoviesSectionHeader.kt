package com.zalvatro.v3.ui.screens.home

import P.Composer
import x.LazyItemScope

internal class MoviesSectionHeader(
    private val movies: List<SearchResult>
) : (LazyItemScope, Composer, Int) -> Unit {
    /**
     * Header count is movies.size, so an empty list shows zero.
     */
    override fun invoke(item: LazyItemScope, composer: Composer, changed: Int) {
        SearchSectionTitle("Películas", movies.size, SearchColors.movieColor)
    }
}
