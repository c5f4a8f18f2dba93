/*
 * Turns a key function that takes an index and a category into one that takes only the index, by
 * looking up the category.
 */
package com.zalvatro.v3.ui.screens.home

import com.zalvatro.v3.data.model.ApiCategory

internal class HomeScreenItemsKey(
    private val key: (Int, ApiCategory) -> Any,
    private val items: List<ApiCategory>
) : (Int) -> Any {
    override fun invoke(index: Int): Any {
        return key.invoke(index, this.items[index])
    }
}
