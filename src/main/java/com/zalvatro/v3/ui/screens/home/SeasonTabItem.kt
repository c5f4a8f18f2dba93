/*
 * Renders one season tab per list index. Each tab is labelled "Temporada" followed by the season
 * number and shows its episode count and whether its index is the selected one. Clicking a tab
 * stores its index in selectedSeasonIndex.
 */
package com.zalvatro.v3.ui.screens.home

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.remember
import com.zalvatro.v3.data.model.SeasonGroup

internal class SeasonTabItem(
    private val items: List<SeasonGroup>,
    private val selectedSeasonIndex: MutableIntState
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        val season = this.items.get(index)
        val name = "Temporada " + season.seasonNumber
        val episodeCount = season.episodes.size
        // Reading intValue during composition makes this tab recompose whenever another season is
        // selected.
        val selected = index == this.selectedSeasonIndex.intValue
        val onClick =
            remember(index) {
                SeasonSelectAction(
                    index,
                    selectedSeasonIndex
                )
            }

        SeasonTab(name, episodeCount, selected, onClick)
    }
}
