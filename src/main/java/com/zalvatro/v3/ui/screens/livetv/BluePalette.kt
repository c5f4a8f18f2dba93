package com.zalvatro.v3.ui.screens.livetv

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color

/**
 * One shared set of colours and gradients for the live TV screen. All values are fixed at class
 * initialization, and the getters only read them.
 */
internal object BluePalette {
    // Later entries repeat these literals instead of reading the fields. Changing a field here
    // does not change the gradients or reconnectBorder built from the same literal.
    val bgDark = Color(0xFF08090C)
    val bgMid = Color(0xFF0D1015)
    val surface = Color(0xFF14171E)
    val accent = Color(0xFF005DA6)
    val accentLight = Color(0xFF00A8E8)
    val accentSoft = Color(0xFF004680)
    val accentGlow = Color(0xFF002D54)
    val accentDeep = Color(0xFF001B36)
    val live = Color(0xFFE50914)
    // These four share the base Color.White and differ only in the fraction: 0.7, 0.45, 0.06 and
    // 0.04.
    val textSecondary = Color.White.copy(alpha = 0.7f)
    val textMuted = Color.White.copy(alpha = 0.45f)
    val divider = Color.White.copy(alpha = 0.06f)
    val cardBg = Color.White.copy(alpha = 0.04f)
    val reconnectBg = Color(0xFF0A141D)
    // Uses accent's literal at 0.5, so it stays matched to accent only if both are edited
    // together.
    val reconnectBorder = Color(0xFF005DA6).copy(alpha = 0.5f)
    val reconnectText = Color(0xFF66B2FF)
    val favorite = Color(0xFFFFC107)
    // Three entries with bgDark's literal at both ends and bgMid's in the middle, so the two
    // ends match.
    val bgGradient = Brush.verticalGradient(listOf(Color(0xFF08090C), Color(0xFF0D1015), Color(0xFF08090C)))
    // The stops at 0.0 and 0.4 use accentGlow's and accent's literals at 0.9 and 0.85. The
    // stop at 0.65 uses Color.Transparent.
    val headerGradient = Brush.verticalGradient(
        0.0f to Color(0xFF002D54).copy(alpha = 0.9f),
        0.4f to Color(0xFF005DA6).copy(alpha = 0.85f),
        0.65f to Color.Transparent,
    )
    // Accent's literal at 0.08, followed by Color.Transparent.
    val topGlow = Brush.verticalGradient(listOf(Color(0xFF005DA6).copy(alpha = 0.08f), Color.Transparent))
}
