package com.zalvatro.v3.ui.screens.home

import com.zalvatro.v3.data.model.EpisodeData
import kotlin.jvm.functions.Function1

internal class SeriesItemsContentType(
    private val items: List<EpisodeData>,
) : Function1<Int, Any?> {
    // The item is looked up, but every episode shares the null content type.
    override fun invoke(index: Int): Any? {
        // The lookup still throws for an out-of-range index, like the key.
        items[index]
        return null
    }
}
