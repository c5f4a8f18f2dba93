/*
 * Shows the expanded-mode hint for one timed cycle per call, skipping once expanded_hint_count
 * reaches 10, and increments that count after the hint hides.
 */
package com.zalvatro.v3.ui.screens.livetv

import androidx.compose.runtime.MutableState
import android.content.SharedPreferences
import kotlinx.coroutines.delay

// Temporizador para hint de modo expandido (10 usos/día, solo EXPANDED)
internal suspend fun runExpandedHint(
    playerModeState: MutableState<PlayerMode>,
    showSplitHintState: MutableState<Boolean>,
    prefs: SharedPreferences,
) {
    // Any mode other than EXPANDED hides the hint right away, even if an earlier run left it
    // showing.
    if (playerModeState.value != PlayerMode.EXPANDED) {
        showSplitHintState.value = false
        return
    }
    val count = prefs.getInt("expanded_hint_count", 0)
    if (count >= 10) return
    // The hint appears after 2 s and stays 4 s; if the coroutine is cancelled during either delay,
    // the count is not incremented.
    delay(2000L)
    showSplitHintState.value = true
    delay(4000L)
    showSplitHintState.value = false
    prefs.edit().putInt("expanded_hint_count", count + 1).apply()
}
