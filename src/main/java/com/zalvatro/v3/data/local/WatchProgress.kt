/*
 * A saved playback position, serialized whole by Gson in WatchProgressCache. Every field has a
 * default, so a no-argument constructor exists and JSON missing a field keeps that default.
 * progressMs, durationMs and progressPercent are stored separately; none of them is computed from
 * the others here.
 */
package com.zalvatro.v3.data.local

/** Where a profile left a movie or an episode, for "Seguir Viendo" and the "Continuar" buttons. */
data class WatchProgress(
    val movieId: String = "",
    val movieName: String = "",
    val type: String = "movie",
    val imageUrl: String = "",
    val fondo: String = "",
    val sinopsis: String = "",
    val anio: String? = null,
    val clasif: String? = null,
    val duracion: String? = null,
    val genero: String? = null,
    val videoUrl: String = "",
    val imdbId: String? = null,
    val progressMs: Long = 0,
    val durationMs: Long = 0,
    val progressPercent: Int = 0,
    val timestamp: Long = 0,
    val season: String? = null,
    val episode: String? = null,
    val episodeTitle: String? = null,
    val embeddedVideoUrl: String? = null
) {
    // The names its readers use (Seguir Viendo, the series overlay, My List) for the fields above.
    val movieTitle get() = movieName
    /**
     * These aliases are computed properties with no backing field, so Gson neither writes nor
     * reads them.
     */
    val poster get() = imageUrl
    val urlVideo get() = videoUrl
    val lastSeason get() = season
    val lastEpisode get() = episode
    val lastEpisodeName get() = episodeTitle
    val lastEpisodeUrl get() = embeddedVideoUrl
}
