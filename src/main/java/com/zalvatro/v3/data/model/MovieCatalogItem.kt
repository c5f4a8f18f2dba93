/*
 * Holds one catalog entry as parsed by Gson, derives the first video's format and URL and a clean
 * start year, and maps everything into ApiContent through toApiContent.
 */
package com.zalvatro.v3.data.model

import com.google.gson.annotations.SerializedName

data class MovieCatalogItem(
    val cve: String = "",
    @SerializedName("titulo_latino") val tituloLatino: String = "",
    val anio: String = "",
    val poster: String = "",
    val fondo: String = "",
    val duracion: String = "",
    val pais: String = "",
    val director: String = "",
    val clasificacion: String = "",
    val reparto: String = "",
    val trailer: String = "",
    @SerializedName("views_count") val viewsCount: Int = 0,
    val sinopsis: String = "",
    val type: String = "",
    val videos: List<MovieVideo> = emptyList()
) {
    /**
     * Both video getters read only the first entry of videos and give an empty string when the
     * list is empty.
     */
    val formato: String get() = videos.firstOrNull()?.formato ?: ""
    val videoUrl: String get() = videos.firstOrNull()?.url ?: ""
    /** Año limpio (ej. "2006" desde "2006", "2006-1990", "2003-" o "2005 | Series"). */
    val startYear: String
        get() {
            val t = anio.trim()
            if (t.isEmpty()) return ""
            // A leading four-digit run wins, so "2006-1990" gives "2006"; otherwise the first four
            // characters are kept, so "abcde" gives "abcd".
            return Regex("^(\\d{4})").find(t)?.groupValues?.get(1) ?: t.take(4)
        }

    /**
     * Convierte el item del catálogo al formato ApiContent.
     */
    fun toApiContent(fallbackType: String = "movie"): ApiContent {
        // Blank optional texts become null and a blank type takes fallbackType, while fondo,
        // poster and sinopsis pass through even when empty.
        return ApiContent(
            id = cve,
            cve = cve,
            type = type.ifBlank { fallbackType },
            titulo = tituloLatino,
            anio = startYear,
            clasif = clasificacion.ifBlank { null },
            duracion = duracion.ifBlank { null },
            pais = pais.ifBlank { null },
            fondo = fondo,
            poster = poster,
            sinopsis = sinopsis,
            actores = reparto.ifBlank { null },
            trailer = trailer.ifBlank { null },
            url_video = videoUrl,
        )
    }
}
