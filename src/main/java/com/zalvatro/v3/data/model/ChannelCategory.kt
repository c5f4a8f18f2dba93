package com.zalvatro.v3.data.model

import com.google.gson.annotations.SerializedName as JsonName

/**
 * No field has a default; cve, nombre and contenido are required.
 */
data class ChannelCategory(
    @JsonName("cve")
    val cve: String,
    @JsonName("nombre")
    val nombre: String,
    @JsonName("contenido")
    val contenido: List<Channel>,
)
