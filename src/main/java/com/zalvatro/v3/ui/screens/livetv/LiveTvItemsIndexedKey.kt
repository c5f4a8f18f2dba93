package com.zalvatro.v3.ui.screens.livetv

class LiveTvItemsIndexedKey(
    private val key: (Int, Any?) -> Any,
    private val items: List<Any?>,
) : Function1<Int, Any> {
    /**
     * Lazy-list keys must be unique. index must lie within items.
     */
    override fun invoke(index: Int): Any {
        return key(index, items[index])
    }
}
