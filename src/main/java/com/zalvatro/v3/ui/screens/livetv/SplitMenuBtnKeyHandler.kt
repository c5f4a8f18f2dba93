/*
 * Handles keys for a split-view menu button, running the click callback when Enter or the D-pad
 * center key is pressed.
 */
package com.zalvatro.v3.ui.screens.livetv

import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEvent
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.type

internal class SplitMenuBtnKeyHandler(private val onClick: () -> Unit) : (KeyEvent) -> Boolean {
    override fun invoke(keyEvent: KeyEvent): Boolean {
        // Only key-down events act, so each press fires once. Returning true consumes the event,
        // and every other key passes on.
        if (keyEvent.type != KeyEventType.KeyDown) return false
        val key = keyEvent.key
        return when {
            key == Key.Enter || key == Key.DirectionCenter -> {
                onClick()
                true
            }
            else -> false
        }
    }
}
