/*
 * Holds one search reply: status, description, the echoed query, a count and the results, each
 * with an empty default.
 */
package com.zalvatro.v3.ui.screens.home

data class SearchResponse(
    val `status`: Int = 0,
    val status_description: String = "",
    val query: String = "",
    val count: Int = 0,
    val results: List<SearchResult> = emptyList()
)
