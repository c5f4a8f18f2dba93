/*
 * Wraps episode results with a status and count, defaulting to zero and an empty list.
 */
package com.zalvatro.v3.data.model

data class EpisodeResponse(
    val status: Int = 0,
    val count: Int = 0,
    val data: List<EpisodeData> = emptyList()
)
