/*
 * Renders one episode row of a season list inside a lazy list. It looks up the episode by index
 * and checks whether saved progress points to it. It then hands that flag, the episode's progress
 * and a remembered play action to EpisodeItem.
 */
package com.zalvatro.v3.ui.screens.home

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.zalvatro.v3.data.local.WatchProgress
import com.zalvatro.v3.data.model.EpisodeData
import com.zalvatro.v3.data.model.SeasonGroup

internal class SeriesItemContent(
    private val items: List<EpisodeData>,
    private val savedProgress: WatchProgress?,
    private val currentSeason: SeasonGroup,
    private val onPlayRequest: (String, Long, String, String, String) -> Unit,
) {
    @Composable
    operator fun invoke(lazyItemScope: LazyItemScope, index: Int) {
        // The index comes from the lazy list and must lie within items, or the lookup throws.
        val episode = items[index]
        // The episode is current when it matches the season and episode of the saved progress.
        val isCurrent = savedProgress?.lastSeason == currentSeason.seasonNumber &&
            savedProgress?.lastEpisode == episode.capitulo
        // Only the current episode carries a progress value; every other row gets null.
        val progress = if (isCurrent) savedProgress?.progressPercent else null

        // Keyed on all five inputs, so the same action instance survives recompositions and is
        // rebuilt only when one of them changes.
        val playRequest: PlayEpisodeAction = remember(onPlayRequest, episode, isCurrent, savedProgress, currentSeason) {
            com.zalvatro.v3.ui.screens.home.PlayEpisodeAction(
                onPlayRequest = onPlayRequest,
                episode = episode,
                isCurrentEpisode = isCurrent,
                savedProgress = savedProgress,
                currentSeason = currentSeason,
            )
        }
        EpisodeItem(
            episode,
            currentSeason.seasonNumber,
            isCurrent,
            progress,
            playRequest,
        )
    }
}
