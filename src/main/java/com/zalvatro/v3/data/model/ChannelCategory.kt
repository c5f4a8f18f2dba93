/*
 * Groups TV channels under one named category; each JSON key matches its field name.
 */
package com.zalvatro.v3.data.model

import com.google.gson.annotations.SerializedName

data class ChannelCategory(
    @SerializedName("cve")
    val cve: String,
    @SerializedName("nombre")
    val nombre: String,
    @SerializedName("contenido")
    val contenido: List<Channel>,
)
