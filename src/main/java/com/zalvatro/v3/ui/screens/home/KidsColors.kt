/*
 * Holds fixed colours, colour lists and one background brush for the kids screens, all built once
 * when the object is first accessed. No value is derived from another. Each list and the brush
 * carry their own Long literals, so a colour that appears in several places must be changed in
 * each of them.
 */
package com.zalvatro.v3.ui.screens.home

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color

/**
 * Singleton palette. Every value is computed once at class load and never reassigned.
 */
object KidsColors {
    /**
     * Color(Long) reads the value's low 32 bits as ARGB, with alpha in the highest byte of those
     * bits. Each literal therefore carries its own opacity.
     */
    val pink = Color(4294929309L)
    val purple = Color(4289415100L)
    val blue = Color(4282557941L)
    val green = Color(4284922730L)
    val orange = Color(4294942531L)
    val yellow = Color(4294951698L)
    val red = Color(4293874512L)
    val cyan = Color(4280731354L)
    /**
     * The first and last stops are the same value, so the gradient ends where it begins.
     */
    val backgroundGradient: Brush = Brush.verticalGradient(listOf(Color(4279895347L), Color(4279049022L), Color(4278855239L), Color(4279895347L)))
    /**
     * Starts with the same literal as pink. The second stop appears in no single-color field.
     */
    val moviesGradient: List<Color> = listOf(Color(4294929309L), Color(4294938195L))
    /**
     * Repeats purple's and blue's literals rather than the fields, so editing those fields does
     * not update this list.
     */
    val seriesGradient: List<Color> = listOf(Color(4289415100L), Color(4282557941L))
    /**
     * Repeats the green and cyan literals.
     */
    val liveTvGradient: List<Color> = listOf(Color(4284922730L), Color(4280731354L))
    /**
     * The same eight literals as the single-color fields, in their declaration order from pink to
     * cyan. Edit both places together.
     */
    val cardColors: List<Color> = listOf(Color(4294929309L), Color(4289415100L), Color(4282557941L), Color(4284922730L), Color(4294942531L), Color(4294951698L), Color(4293874512L), Color(4280731354L))
    /**
     * Seven stops whose values appear in no other field.
     */
    val rainbow: List<Color> = listOf(Color(4294901760L), Color(4294934272L), Color(4294967040L), Color(4278255360L), Color(4278190335L), Color(4283105410L), Color(4287889619L))
}
