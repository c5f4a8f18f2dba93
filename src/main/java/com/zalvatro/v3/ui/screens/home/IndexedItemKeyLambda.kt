/*
 * Turns a key function that takes an index and a movie into one that takes only an index, by
 * looking up items[index]; an out-of-range index throws.
 */
package com.zalvatro.v3.ui.screens.home

import com.zalvatro.v3.data.model.MovieCatalogItem

class IndexedItemKeyLambda(private val key: (Int, MovieCatalogItem) -> Any, private val items: List<MovieCatalogItem>) : (Int) -> Any {
    override fun invoke(index: Int): Any {
        return key.invoke(index, items[index])
    }
}
