/*
 * A modifier that turns the remote's select key or Enter into a click for the element it
 * decorates.
 */
package com.zalvatro.v3.ui.screens.home

import android.view.KeyEvent
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.onKeyEvent
import androidx.compose.ui.input.key.type

/** The D-pad's centre (or Enter) pressed on a focused element runs onClick and is consumed. */
fun Modifier.handleDPadEnter(onClick: () -> Unit): Modifier = onKeyEvent { event ->
    val enter = event.nativeKeyEvent.keyCode == KeyEvent.KEYCODE_DPAD_CENTER || event.nativeKeyEvent.keyCode == KeyEvent.KEYCODE_ENTER
    // Only the key-down event runs onClick, so one press clicks once.
    if (enter && event.type == KeyEventType.KeyDown) onClick()
    // Both the down and the up event of these keys report handled, so neither one reaches other
    // key handlers.
    enter
}
