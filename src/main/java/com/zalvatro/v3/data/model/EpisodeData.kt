/*
 * Holds one episode; every field is nullable and defaults to null.
 */
package com.zalvatro.v3.data.model

data class EpisodeData(
    val nombre: String? = null,
    val temporada: String? = null,
    val capitulo: String? = null,
    val url_video: String? = null,
    val sinopsis: String? = null
)
