package com.zalvatro.v3.ui.screens.home

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import kotlinx.coroutines.delay

// Mirrors the focus state into the carousel flag; on focus loss the flag is cleared after a short delay.
suspend fun heroCarouselFocusDelay(
    isFocused: State<Boolean>,
    isCarouselFocused: MutableState<Boolean>
) {
    isCarouselFocused.value = isFocused.value
    if (!isFocused.value) {
        // If the flag is set true elsewhere within 500 ms, it is reset to false afterwards.
        delay(500)
        isCarouselFocused.value = false
    }
}
