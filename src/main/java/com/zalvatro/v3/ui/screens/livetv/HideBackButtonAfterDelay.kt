/*
 * Hides the back button after 3 s, but only if it was visible when this was called.
 */
package com.zalvatro.v3.ui.screens.livetv

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

internal suspend fun hideBackButtonAfterDelay(showBackButton: MutableState<Boolean>) {
    if (showBackButton.value) {
        delay(3000)
        showBackButton.value = false
    }
}
