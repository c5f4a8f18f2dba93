/*
 * Builds a row key by passing each index and its item to key.
 */
package com.zalvatro.v3.ui.screens.livetv

internal class ChannelItemKey(
    private val key: (Int, Any?) -> Any,
    private val items: List<Any?>,
) : (Int) -> Any {
    override fun invoke(index: Int): Any = key(index, items[index])
}
