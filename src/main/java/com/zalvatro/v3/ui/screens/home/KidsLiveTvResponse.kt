package com.zalvatro.v3.ui.screens.home

/**
 * Respuesta de Kids Live TV: tipo, timestamp y la lista de categorias.
 */
data class KidsLiveTvResponse(
    val tipo: Int = 0,
    val timestamp: String = "",
    val categorias: List<KidsLiveTvCategory> = emptyList()
)
