package com.zalvatro.v3.data.model

import com.google.gson.annotations.SerializedName

/** Canal de TV de la API */
data class Channel(
    @SerializedName("cve")
    val cve: String = "",

    @SerializedName("nombre")
    val nombre: String,

    @SerializedName("poster")
    val poster: String = "",

    @SerializedName("url_video")
    val urlVideo: String = "",

    @SerializedName("epg_ahora")
    val epgAhora: String = "",

    @SerializedName("epg_despues")
    val epgDespues: String = "",
)
