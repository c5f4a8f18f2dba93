/*
 * Clears the favorite toast text 2.5 s after it becomes non-empty.
 */
package com.zalvatro.v3.ui.screens.livetv

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

// Efecto de auto-clear toast (2.5s)
internal suspend fun autoClearToast(showFavToastState: MutableState<String>) {
    // An empty string means no toast is showing, so there is nothing to clear.
    if (showFavToastState.value.isNotEmpty()) {
        delay(2500L)
        showFavToastState.value = ""
    }
}
