/*
 * Gives the episode list's lazy items their content type: the index is checked against the
 * captured list, and every episode then gets the same null type.
 */
package com.zalvatro.v3.ui.screens.home

import com.zalvatro.v3.data.model.EpisodeData

internal class EpisodeItemsContentType(
    private val items: List<EpisodeData>,
) : (Int) -> Any? {
    // The item is looked up, but every episode shares the null content type.
    override fun invoke(index: Int): Any? {
        // The lookup still throws for an out-of-range index, like the key.
        items[index]
        return null
    }
}
