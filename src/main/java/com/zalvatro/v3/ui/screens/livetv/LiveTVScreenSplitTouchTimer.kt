package com.zalvatro.v3.ui.screens.livetv

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

// Shows the split-mode touch controls on small screens and hides them after 4 s
// unless they were touched recently.
internal class LiveTVScreenSplitTouchTimer(
    private val isSmallScreen: Boolean,
    private val playerModeState: MutableState<PlayerMode>,
    private val showSplitTouchControlsState: MutableState<Boolean>,
    private val lastSplitTouchTimeState: MutableState<Long>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Runs only in split mode on a small screen.
        if (playerModeState.value != PlayerMode.SPLIT || !isSmallScreen) return
        showSplitTouchControlsState.value = true
        delay(4_000L)
        // The threshold is 200 ms below the delay. For example, a touch 1 s in leaves about 3 s
        // elapsed, so the controls stay visible.
        if (System.currentTimeMillis() - lastSplitTouchTimeState.value >= 3_800L) {
            showSplitTouchControlsState.value = false
        }
    }
}
