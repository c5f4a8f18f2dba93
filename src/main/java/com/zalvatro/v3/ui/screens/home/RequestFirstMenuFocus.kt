/*
 * Waits 100 ms, then asks the first menu item for focus, ignoring any exception the request
 * throws.
 */
package com.zalvatro.v3.ui.screens.home

import androidx.compose.ui.focus.FocusRequester
import kotlinx.coroutines.delay

suspend fun requestFirstMenuFocus(firstMenuFocusRequester: FocusRequester) {
    delay(100L)
    try {
        firstMenuFocusRequester.requestFocus()
    } catch (_: Exception) {
    }
}
