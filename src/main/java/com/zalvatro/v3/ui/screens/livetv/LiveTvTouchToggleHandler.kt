/*
 * Toggles the split-view touch controls on each tap and records the tap time, which is stored
 * separately from the key handler's general interaction timestamp.
 */
package com.zalvatro.v3.ui.screens.livetv

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope

internal class LiveTvTouchToggleHandler(
    private val lastSplitTouchTime: MutableState<Long>,
    private val showSplitTouchControls: MutableState<Boolean>,
) : PointerInputEventHandler {

    override suspend fun PointerInputScope.invoke() {
        detectTapGestures(onTap = {
            lastSplitTouchTime.value = System.currentTimeMillis()
            showSplitTouchControls.value = !showSplitTouchControls.value
        })
    }
}
