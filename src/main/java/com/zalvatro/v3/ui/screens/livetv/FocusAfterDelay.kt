/*
 * Waits 100 ms and then asks the given requester for focus, ignoring any exception the request
 * throws.
 */
package com.zalvatro.v3.ui.screens.livetv

import androidx.compose.ui.focus.FocusRequester
import kotlinx.coroutines.delay

internal suspend fun focusAfterDelay(focusElement: FocusRequester) {
    delay(100)
    try {
        focusElement.requestFocus()
    } catch (_: Exception) {}
}
