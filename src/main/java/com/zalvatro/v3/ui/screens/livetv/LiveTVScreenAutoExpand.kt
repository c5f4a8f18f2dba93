/*
 * Runs as a suspending block over shared Compose states: it reads the mode, the error state and
 * the last interaction time, counts the timer state down once per second and may switch the mode
 * state to EXPANDED.
 */
package com.zalvatro.v3.ui.screens.livetv

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

// Counts down 10 s in mini mode and then expands the player, unless the user
// interacted recently or the stream has failed.
internal class LiveTVScreenAutoExpand(
    private val playerModeState: MutableState<PlayerMode>,
    private val streamErrorState: MutableState<StreamErrorState>,
    private val autoExpandTimerState: MutableState<Int>,
    private val lastUserInteractionState: MutableState<Long>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (playerModeState.value != PlayerMode.MINI
            || streamErrorState.value.hasError
            || streamErrorState.value.retryCount != 0
        ) return
        autoExpandTimerState.value = 10
        while (autoExpandTimerState.value > 0) {
            delay(1_000L)
            if (streamErrorState.value.hasError
                || streamErrorState.value.retryCount > 0
            ) break
            // Input within the last 2 s puts the count back to 10, so the expand needs about ten
            // quiet ticks in a row after the last input.
            if (System.currentTimeMillis() - lastUserInteractionState.value < 2_000L) {
                autoExpandTimerState.value = 10
            } else {
                autoExpandTimerState.value -= 1
            }
        }
        // The checks run again because a break on a stream error also leaves the loop, and such an
        // exit must not expand the player.
        if (System.currentTimeMillis() - lastUserInteractionState.value > 2_000L
            && !streamErrorState.value.hasError
            && streamErrorState.value.retryCount == 0
        ) {
            playerModeState.value = PlayerMode.EXPANDED
        }
    }
}
