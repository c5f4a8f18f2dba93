/*
 * Returns null as the content type for every movie index, after reading items[index], so an
 * invalid index throws.
 */
package com.zalvatro.v3.ui.screens.home

import com.zalvatro.v3.data.model.MovieCatalogItem

class MovieListTypeLambda(private val items: List<MovieCatalogItem>) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        items[index]
        return null
    }
}
