package com.zalvatro.v3.ui.screens.home

import com.zalvatro.v3.data.model.MovieCatalogItem

// Content type of the item at the given index; every item uses the default (null) type.
internal class CatalogRowItemPlaceholder(
    private val items: List<MovieCatalogItem>
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        // The lookup still throws for an index outside the items list.
        items[index]
        return null
    }
}
