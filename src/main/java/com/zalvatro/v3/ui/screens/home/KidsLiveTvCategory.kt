/*
 * Bundles cve, nombre and a contenido list of items; every field defaults to empty.
 */
package com.zalvatro.v3.ui.screens.home

data class KidsLiveTvCategory(
    val cve: String = "",
    val nombre: String = "",
    val contenido: List<KidsLiveTvItem> = emptyList()
)
