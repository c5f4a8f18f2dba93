/*
 * Content-type function for series items that returns null for each in-range index and throws
 * otherwise.
 */
package com.zalvatro.v3.ui.screens.home

import com.zalvatro.v3.data.model.MovieCatalogItem

class SeriesContentTypeFunction(
    private val seriesItems: List<MovieCatalogItem>
) : (Int) -> Any? {
    override fun invoke(i: Int): Any? {
        seriesItems[i]
        return null
    }
}
