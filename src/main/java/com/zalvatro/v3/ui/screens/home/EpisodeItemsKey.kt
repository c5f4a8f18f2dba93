/*
 * Builds an episode row's lazy item key by passing the caller's key function both the index and
 * the episode at that index.
 */
package com.zalvatro.v3.ui.screens.home

import com.zalvatro.v3.data.model.EpisodeData

internal class EpisodeItemsKey(
    private val key: (Int, EpisodeData) -> Any,
    private val items: List<EpisodeData>,
) : (Int) -> Any {
    /**
     * Throws IndexOutOfBoundsException when the index lies outside the captured items.
     */
    override fun invoke(index: Int): Any = key.invoke(index, items[index])
}
