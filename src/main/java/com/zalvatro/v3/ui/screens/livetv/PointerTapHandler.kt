package com.zalvatro.v3.ui.screens.livetv

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.input.pointer.PointerInputScope

// Reports each tap's horizontal position as a fraction of the width, then signals a touch.
internal class PointerTapHandler(
    private val onTap: (Float) -> Unit,
    private val onTouch: () -> Unit
) {
    suspend operator fun invoke(scope: PointerInputScope) {
    // A tap at x=270 in a 540 px wide area reports 0.5, and onTouch follows onTap.
    scope.detectTapGestures { offset ->
        onTap(offset.x / scope.size.width.toFloat())
        onTouch()
    }
}
}
