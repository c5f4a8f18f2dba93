/*
 * Content type lookup for the home category list, which reports null for every index.
 */
package com.zalvatro.v3.ui.screens.home

import com.zalvatro.v3.data.model.ApiCategory

internal class HomeScreenItemsContentType(
    private val items: List<ApiCategory>
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        items[index]
        return null
    }
}
