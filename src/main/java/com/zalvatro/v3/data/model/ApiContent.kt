/*
 * Describes one movie or series entry that Gson decodes from the API; only imdbId reads from a
 * differently named JSON key (imdb_id), and the type string decides which kind of entry it is.
 */
package com.zalvatro.v3.data.model

import com.google.gson.annotations.SerializedName

/** Película o serie de la API */
data class ApiContent(
    val cve: String = "",
    val id: String = "",
    val type: String = "movie",       // "movie" | "serie"
    @SerializedName("imdb_id")
    val imdbId: String? = null,
    val titulo: String = "",
    val anio: String? = null,
    val clasif: String? = null,
    val duracion: String? = null,
    val pais: String? = null,
    val fondo: String = "",
    val poster: String = "",
    val logo: String? = null,
    val genero: String? = null,
    val rating: String? = null,
    val sinopsis: String = "",
    val actores: String? = null,
    val trailer: String? = null,
    val url_video: String = "",
    val progressPercent: Int? = null,
    val savedTime: Int? = null,
    val icono: String? = null,
) {
    /**
     * Exact, case-sensitive matches, so a type value other than "movie" or "serie" makes both
     * checks false.
     */
    fun isMovie() = type == "movie"
    fun isSerie() = type == "serie"
}
