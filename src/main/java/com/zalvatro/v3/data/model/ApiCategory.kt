package com.zalvatro.v3.data.model

/** Categoría de contenidos de la API */
data class ApiCategory(
    val cve: String,
    val categoria: String,
    val contenidos: List<ApiContent>
)
