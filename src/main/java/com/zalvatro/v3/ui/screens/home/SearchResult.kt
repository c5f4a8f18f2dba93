/*
 * Holds one search hit, with two fields read from snake_case JSON names through SerializedName.
 * toApiContent converts the hit into the app's ApiContent.
 */
package com.zalvatro.v3.ui.screens.home

import com.google.gson.annotations.SerializedName
import com.zalvatro.v3.data.model.ApiContent

data class SearchResult(
    val id: Long = 0L,
    val type: String = "",
    val title: String = "",
    val release_year: Int? = null,
    val poster: String = "",
    val fondo: String = "",
    val clasificacion: String? = null,
    val pais: String? = null,
    val director: String? = null,
    val duracion: String? = null,
    val reparto: String? = null,
    val sinopsis: String? = null,
    @SerializedName("cve_cat_tipo_contenido")
    val cveCatTipoContenido: Int = 0,
    @SerializedName("content_type_description")
    val contentTypeDescription: String = "",
    val url_video: String? = null
) {
    // Either the type or the content type description marks a series; everything else is treated as a movie
    fun toApiContent(): ApiContent {
        // The match is case-sensitive: "serie" gives "serie", while "Serie" falls to "movie".
        val typeStr = if (this.type == "serie" || this.contentTypeDescription == "serie") "serie" else "movie"
        // The numeric id fills the first two arguments as a string. A release year of 2019 becomes
        // "2019", and a null year stays null. A null sinopsis or url_video becomes an empty
        // string.
        return ApiContent(this.id.toString(), this.id.toString(), typeStr, null, this.title, this.release_year?.let { value: Int -> value.toString() }, this.clasificacion, this.duracion, this.pais, this.fondo, this.poster, null, null, null, this.sinopsis ?: "", this.reparto, null, this.url_video ?: "", null, null, null)
    }
}
