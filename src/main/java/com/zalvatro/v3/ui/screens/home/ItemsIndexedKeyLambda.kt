/*
 * Turns an (index, item) key function into one that takes only an index, fetching the item from
 * items.
 */
package com.zalvatro.v3.ui.screens.home

import kotlin.jvm.internal.Lambda

class ItemsIndexedKeyLambda<T>(
    private val key: (Int, T) -> Any,
    private val items: List<T>
) : Lambda<Any>(1), (Int) -> Any {
    override fun invoke(index: Int): Any {
        return key.invoke(index, items.get(index))
    }
}
