/*
 * Holds one section entry, with an optional nested list of subsection entries.
 */
package com.zalvatro.v3.data.model

data class Section(
    val cve: String,
    val name: String,
    val logo_url: String,
    val type: String,
    val pin: String,
    val api: String,
    val subsections: List<Subsection>? = null
)
