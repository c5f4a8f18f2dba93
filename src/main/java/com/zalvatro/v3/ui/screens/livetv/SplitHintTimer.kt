/*
 * Shows the split-controls hint for 6 s per call, only in SPLIT mode and only while
 * split_hint_count is below 10, then increments that count.
 */
package com.zalvatro.v3.ui.screens.livetv

import androidx.compose.runtime.MutableState
import android.content.SharedPreferences
import kotlinx.coroutines.delay

// Temporizador para hint de controles de división (10 usos/día, solo SPLIT)
internal suspend fun runSplitHint(
    playerModeState: MutableState<PlayerMode>,
    showSplitControlsHintState: MutableState<Boolean>,
    prefs: SharedPreferences,
) {
    // Leaving SPLIT mode hides the hint right away, even if an earlier run left it showing.
    if (playerModeState.value != PlayerMode.SPLIT) {
        showSplitControlsHintState.value = false
        return
    }
    val count = prefs.getInt("split_hint_count", 0)
    if (count >= 10) return
    showSplitControlsHintState.value = true
    delay(6000L)
    showSplitControlsHintState.value = false
    prefs.edit().putInt("split_hint_count", count + 1).apply()
}
