/*
 * Returns null for every index, but reads items[index] first, so invalid indices throw.
 */
package com.zalvatro.v3.ui.screens.home

class IndexedItemTypeLambda(private val items: List<*>) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        items[index]
        return null
    }
}
