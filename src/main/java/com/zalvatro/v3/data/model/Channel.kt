package com.zalvatro.v3.data.model

import com.google.gson.annotations.SerializedName as JsonName

/** Canal de TV de la API */
data class Channel(
    @JsonName("cve")
    val cve: String = "",

    @JsonName("nombre")
    val nombre: String,

    @JsonName("poster")
    val poster: String = "",

    @JsonName("url_video")
    val urlVideo: String = "",

    @JsonName("epg_ahora")
    val epgAhora: String = "",

    @JsonName("epg_despues")
    val epgDespues: String = "",
)
