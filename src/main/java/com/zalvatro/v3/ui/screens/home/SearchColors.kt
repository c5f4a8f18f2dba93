package com.zalvatro.v3.ui.screens.home

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color

/**
 * A single shared palette for the search screen. All values are fixed when the class loads and are
 * only read through the getters.
 */
object SearchColors {
    val accent = Color(0xFF005DA6)
    val accentLight = Color(0xFF2196F3)
    val serieColor = Color(0xFFAB47BC)
    val movieColor = Color(0xFF42A5F5)
    /**
     * The first and last stops share one value, so both edges of the gradient match.
     */
    val backgroundGradient = Brush.verticalGradient(listOf(Color(0xFF000000), Color(0xFF050B14), Color(0xFF0A1628), Color(0xFF000000)))
    val keyboardBg = Color(0xFF1A1A2E)
    val keyDefault = Color(0xFF2A2A3E)
    /**
     * Same value as accent, so a focused key shows the accent color.
     */
    val keyFocused = Color(0xFF005DA6)
    val keyText = Color.White
}
