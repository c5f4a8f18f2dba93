/*
 * Toggles the player controls on each tap over the area this handler is attached to, and records
 * the tap as user interaction. The toggle is a companion function that takes the state holders as
 * parameters, so it does not depend on the handler instance.
 */
package com.zalvatro.v3.ui.screens.player

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope

internal class PointerTapHandler(
    private val isControlsVisible: MutableState<Boolean>,
    private val lastInteractionTime: MutableState<Long>
) : PointerInputEventHandler {

    override suspend fun PointerInputScope.invoke() {
        detectTapGestures(
            onTap = { toggleControlsOnTap(isControlsVisible, lastInteractionTime, it) }
        )
    }

    companion object {
        internal fun toggleControlsOnTap(
            isControlsVisible: MutableState<Boolean>,
            lastInteractionTime: MutableState<Long>,
            offset: Offset
        ) {
            // A tap hides visible controls as well as showing hidden ones.
            isControlsVisible.value = !isControlsVisible.value
            lastInteractionTime.value = System.currentTimeMillis()
        }
    }
}
