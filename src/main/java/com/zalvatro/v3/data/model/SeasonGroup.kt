package com.zalvatro.v3.data.model

/**
 * Grupo de temporada con sus episodios.
 */
data class SeasonGroup(
    val seasonNumber: String,
    val episodes: List<EpisodeData>
)
