/*
 * Wraps a catalog reply: a type code, a timestamp and a category list.
 */
package com.zalvatro.v3.data.model

data class MovieCatalogResponse(
    val tipo: Int = 0,
    val timestamp: String = "",
    val categorias: List<MovieCatalogCategory> = emptyList()
)
