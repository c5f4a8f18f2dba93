/*
 * Hides the split tab after 4 s, but only if it was showing when this was called.
 */
package com.zalvatro.v3.ui.screens.livetv

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

internal suspend fun hideSplitTabAfterDelay(showSplitTab: MutableState<Boolean>) {
    if (showSplitTab.value) {
        delay(4000)
        showSplitTab.value = false
    }
}
