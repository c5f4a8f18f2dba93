package com.zalvatro.v3.ui.screens.home

import com.zalvatro.v3.data.model.MovieCatalogItem

// Resolves the lazy-list key for the item at the given index.
internal class CatalogRowKeyLambda(
    private val key: (Int, MovieCatalogItem) -> Any?,
    private val items: List<MovieCatalogItem>
) : (Int) -> Any? {
    /**
     * Throws IndexOutOfBoundsException when the index is outside the items list.
     */
    override fun invoke(index: Int): Any? = key(index, items[index])
}
