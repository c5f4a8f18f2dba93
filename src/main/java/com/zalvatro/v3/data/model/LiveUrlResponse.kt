/*
 * Holds a live-URL reply parsed from JSON; every field is nullable.
 */
package com.zalvatro.v3.data.model

import com.google.gson.annotations.SerializedName

data class LiveUrlResponse(
    @SerializedName("status")
    val status: String?,
    @SerializedName("cve")
    val cve: Int?,
    @SerializedName("deviceid")
    val deviceid: String?,
    @SerializedName("url_video")
    val urlVideo: String?,
    @SerializedName("error")
    val error: String?
)
