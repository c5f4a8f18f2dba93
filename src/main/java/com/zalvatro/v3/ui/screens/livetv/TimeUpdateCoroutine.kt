package com.zalvatro.v3.ui.screens.livetv

// Refreshes the clock text once per second
internal suspend fun updateClock(timeState: androidx.compose.runtime.MutableState<String>) {
    val sdf = java.text.SimpleDateFormat("HH:mm:ss", java.util.Locale.getDefault())
    // Runs until the caller's coroutine is cancelled, which delay observes.
    while (true) {
        timeState.value = sdf.format(java.util.Date())
        kotlinx.coroutines.delay(1000)
    }
}
