/*
 * Colour constants and two brushes for the activation screen. They are created once, when the
 * object is first used, and read as ActivationColors properties.
 */
package com.zalvatro.v3.ui.screens.activation

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color

/**
 * Color palette for the activation screen. Initialization order matters: the derived colors
 * and gradients read values assigned earlier in this object.
 */
internal object ActivationColors {
    /**
     * Each value is a 32-bit ARGB literal; the leading FF byte makes the colour fully opaque.
     */
    val bgDark = Color(0xFF060D1A)
    val bgMid = Color(0xFF0B1929)
    val surface = Color(0xFF0F1D32)
    val surfaceLight = Color(0xFF162B4D)
    val accent = Color(0xFF1E88E5)
    val accentLight = Color(0xFF64B5F6)
    val accentGlow = Color(0xFF0D47A1)
    val live = Color(0xFFEF5350)
    val warning = Color(0xFFFFAB40)
    // textSecondary, textMuted and divider derive from textPrimary with factors 0.7, 0.4 and
    // 0.06, so changing textPrimary changes all four.
    val textPrimary = Color.White
    val textSecondary = textPrimary.copy(alpha = 0.7f)
    val textMuted = textPrimary.copy(alpha = 0.4f)
    val divider = textPrimary.copy(alpha = 0.06f)
    // Three stops, with bgDark at both ends and bgMid in the middle.
    val bgGradient = Brush.verticalGradient(listOf(bgDark, bgMid, bgDark))
    // Two stops: accent with factor 0.06, then transparent.
    val topGlow = Brush.verticalGradient(listOf(accent.copy(alpha = 0.06f), Color.Transparent))
}
