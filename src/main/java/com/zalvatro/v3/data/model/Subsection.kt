/*
 * Holds one subsection entry; unlike a section, it carries an integer order field.
 */
package com.zalvatro.v3.data.model

data class Subsection(
    val cve: String,
    val name: String,
    val logo_url: String,
    val type: String,
    val order: Int,
    val api: String
)
