/*
 * Zeroes both daily hint counters and restamps the reset time once more than 24 hours have passed
 * since the stored timestamp.
 */
package com.zalvatro.v3.ui.screens.livetv

import android.content.SharedPreferences

// Efecto de reset automático cada 24h
internal fun resetDailyHintCountsIfExpired(prefs: SharedPreferences) {
    val lastReset = prefs.getLong("hint_last_reset_time", 0L)
    val now = System.currentTimeMillis()
    // With no stored timestamp lastReset is 0, so the first call always resets.
    if (now - lastReset > 86400000L) {
        prefs.edit()
            .putInt("expanded_hint_count", 0)
            .putInt("split_hint_count", 0)
            .putLong("hint_last_reset_time", System.currentTimeMillis())
            .apply()
    }
}
