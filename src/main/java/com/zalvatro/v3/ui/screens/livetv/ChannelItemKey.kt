package com.zalvatro.v3.ui.screens.livetv

/**
 * Binds the item list so a lazy list can ask for keys by index alone.
 */
internal class ChannelItemKey(
    private val key: (Int, Any?) -> Any,
    private val items: List<Any?>,
) : (Int) -> Any {
    override fun invoke(index: Int): Any = key(index, items[index])
}
