/*
 * Describes one media track: its indexes, label, language, selection flag and type.
 */
package com.zalvatro.v3.ui.screens.player

data class TrackInfo(
    val index: Int,
    val groupIndex: Int,
    val trackIndex: Int,
    val label: String,
    val language: String,
    val isSelected: Boolean,
    val type: Int
)
