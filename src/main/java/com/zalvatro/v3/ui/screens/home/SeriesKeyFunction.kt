/*
 * Adapts a key function of (position, item) to the index-only key form by looking up the item at
 * that index.
 */
package com.zalvatro.v3.ui.screens.home

import com.zalvatro.v3.data.model.MovieCatalogItem

class SeriesKeyFunction(
    private val key: (Int, MovieCatalogItem) -> Any,
    private val seriesItems: List<MovieCatalogItem>
) : (Int) -> Any {
    override fun invoke(i: Int): Any = key(i, seriesItems[i])
}
