package com.zalvatro.v3.data.model

import com.google.gson.annotations.SerializedName as JsonName

/**
 * All fields nullable without defaults; status is a String here, not an Int.
 */
data class LiveUrlResponse(
    @JsonName("status")
    val status: String?,
    @JsonName("cve")
    val cve: Int?,
    @JsonName("deviceid")
    val deviceid: String?,
    @JsonName("url_video")
    val urlVideo: String?,
    @JsonName("error")
    val error: String?
)
