/*
 * Gson maps a channel response onto this class, with each JSON key named explicitly.
 */
package com.zalvatro.v3.data.model

import com.google.gson.annotations.SerializedName

data class ChannelsResponse(
    @SerializedName("tipo")
    val tipo: Int,
    @SerializedName("timestamp")
    val timestamp: String,
    @SerializedName("categorias")
    val categorias: List<ChannelCategory>
)
