/*
 * Pointer input handler that collapses the touch menu on any tap, wherever it lands, by setting
 * isTouchMenuExpanded to false.
 */
package com.zalvatro.v3.ui.screens.home

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope

internal class TouchMenuDismiss(
    private val isTouchMenuExpanded: MutableState<Boolean>
) : PointerInputEventHandler {
    override suspend fun PointerInputScope.invoke() {
        // detectTapGestures keeps listening until the pointer input coroutine is cancelled, so
        // every tap collapses the menu, not only the first.
        detectTapGestures(
            onTap = { offset -> collapseTouchMenu(isTouchMenuExpanded, offset) }
        )
    }

    companion object {
        private fun collapseTouchMenu(
            isTouchMenuExpanded: MutableState<Boolean>,
            offset: Offset
        ) {
            isTouchMenuExpanded.value = false
        }
    }
}
