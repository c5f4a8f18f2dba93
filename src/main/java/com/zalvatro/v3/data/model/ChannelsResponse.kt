package com.zalvatro.v3.data.model

import com.google.gson.annotations.SerializedName as JsonName

/**
 * All fields are non-null with no defaults, unlike the other response models.
 */
data class ChannelsResponse(
    @JsonName("tipo")
    val tipo: Int,
    @JsonName("timestamp")
    val timestamp: String,
    @JsonName("categorias")
    val categorias: List<ChannelCategory>
)
