package com.zalvatro.v3.ui.screens.livetv

class LiveTvItemsIndexedType(
    private val items: List<Any?>,
) : Function1<Int, Any?> {
    override fun invoke(index: Int): Any? {
        // An out-of-range index throws here; every valid item reports a null content type.
        items[index]
        return null
    }
}
