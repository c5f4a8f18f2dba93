/*
 * Returns null for every index, after reading items at that index, so an out-of-range index
 * throws.
 */
package com.zalvatro.v3.ui.screens.home

import kotlin.jvm.internal.Lambda

class ItemsIndexedItemLambda<T>(private val items: List<T>) : Lambda<Any?>(1), (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        items.get(index)
        return null
    }
}
