/*
 * Turns a key function that takes an index and a season into one that takes only the index, by
 * looking up the season.
 */
package com.zalvatro.v3.ui.screens.home

import com.zalvatro.v3.data.model.SeasonGroup

internal class SeriesItemsKey(
    private val key: (Int, SeasonGroup) -> Any,
    private val items: List<SeasonGroup>
) : (Int) -> Any {
    override fun invoke(index: Int): Any {
        return key.invoke(index, this.items[index])
    }
}
