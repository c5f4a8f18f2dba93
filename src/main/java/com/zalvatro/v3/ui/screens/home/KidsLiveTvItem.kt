package com.zalvatro.v3.ui.screens.home

/**
 * Canal Kids TV: nombre, poster, url_video, epg_ahora, epg_despues.
 */
data class KidsLiveTvItem(
    val nombre: String = "",
    val poster: String = "",
    val url_video: String = "",
    val epg_ahora: String = "",
    val epg_despues: String = ""
)
