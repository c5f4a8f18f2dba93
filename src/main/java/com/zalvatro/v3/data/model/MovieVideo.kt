/*
 * One video source of a catalog item: a format label and a URL.
 */
package com.zalvatro.v3.data.model

data class MovieVideo(
    val formato: String = "",
    val url: String = ""
)
