/*
 * Starts playback of one episode when invoked, passing the URL, resume position, season number,
 * episode number and title to onPlayRequest.
 */
package com.zalvatro.v3.ui.screens.home

import com.zalvatro.v3.data.local.WatchProgress
import com.zalvatro.v3.data.model.EpisodeData
import com.zalvatro.v3.data.model.SeasonGroup

internal class PlayEpisodeAction(
    private val onPlayRequest: (String, Long, String, String, String) -> Unit,
    private val episode: EpisodeData,
    private val isCurrentEpisode: Boolean,
    private val savedProgress: WatchProgress?,
    private val currentSeason: SeasonGroup
) : Function0<Unit> {

    override fun invoke() {
        val url = episode.url_video ?: ""
        // Only the current episode resumes from saved progress. Any other episode, or the current
        // one with no saved progress, starts at 0 ms.
        val progressMs = if (isCurrentEpisode) savedProgress?.progressMs ?: 0L else 0L
        val season = currentSeason.seasonNumber
        val episodeNumber = episode.capitulo ?: "1"
        // A missing nombre builds the title from the episode number, e.g. "3" gives "Episodio 3".
        val episodeTitle = episode.nombre ?: ("Episodio " + episodeNumber)
        onPlayRequest(url, progressMs, season, episodeNumber, episodeTitle)
    }
}
