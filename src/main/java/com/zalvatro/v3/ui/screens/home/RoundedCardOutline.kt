/*
 * Gives a view an outline shaped as a rounded rectangle over its full bounds, with the corner
 * radius chosen by device type.
 */
package com.zalvatro.v3.ui.screens.home

import android.graphics.Outline
import android.view.View
import android.view.ViewOutlineProvider

internal class RoundedCardOutline(
    val isTv: Boolean,
) : ViewOutlineProvider() {

    override fun getOutline(view: View, outline: Outline) {
        // The radius is in dp scaled to pixels: 24dp on TV at density 2.0 gives 48px, and 16dp
        // elsewhere gives 32px.
        val radiusPx = (if (isTv) 24f else 16f) * view.getResources().getDisplayMetrics().density
        outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), radiusPx)
    }
}
