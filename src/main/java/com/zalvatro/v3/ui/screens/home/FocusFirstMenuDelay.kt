package com.zalvatro.v3.ui.screens.home

import androidx.compose.ui.focus.FocusRequester

import kotlinx.coroutines.delay

suspend fun focusFirstMenuDelay(firstMenuFocusRequester: FocusRequester) {
    // The menu gets 100 ms to mount, and any focus failure is swallowed.
    delay(100L)
    try {
        firstMenuFocusRequester.requestFocus()
    } catch (e: Exception) {
        // Ignorar si el nodo de foco no está montado
    }
}
