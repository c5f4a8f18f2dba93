/*
 * Holds one movie category and its items; all fields default to empty values.
 */
package com.zalvatro.v3.data.model

data class MovieCatalogCategory(
    val cve: String = "",
    val nombre: String = "",
    val contenido: List<MovieCatalogItem> = emptyList()
)
