package com.zalvatro.v3.ui.screens.player

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.input.key.KeyEvent
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.type
import androidx.media3.exoplayer.ExoPlayer

/**
 * Handles remote and keyboard keys for the player. Returning true consumes the event, and
 * returning false lets focus navigation and other handlers see it.
 */
internal class KeyEventHandler(
    private val onPlayNext: () -> Unit,
    private val onBack: () -> Unit,
    private val playFocusRequester: FocusRequester,
    private val isTrackMenuVisible: MutableState<Boolean>,
    private val lastInteractionTime: MutableState<Long>,
    private val showNextEpisodePrompt: MutableState<Boolean>,
    private val exoPlayer: MutableState<ExoPlayer?>,
    private val isControlsVisible: MutableState<Boolean>,
    private val isSeeking: MutableState<Boolean>,
    private val seekDirection: MutableIntState,
    private val seekLabel: MutableState<String>
) : (KeyEvent) -> Boolean {

    override fun invoke(event: KeyEvent): Boolean {
        val keyEvent = event.nativeKeyEvent
        // While the track menu is open, every key, down or up, is left to the menu.
        if (isTrackMenuVisible.value) return false
        val keyCode = keyEvent.keyCode
        if (event.type == KeyEventType.KeyDown) {
            lastInteractionTime.value = System.currentTimeMillis()
            // Enter or D-pad centre answers the next-episode prompt first. When the prompt is
            // hidden, these keys fall through to their other meanings below.
            if (keyCode == 66 || keyCode == 23) {
                if (showNextEpisodePrompt.value) {
                    showNextEpisodePrompt.value = false
                    onPlayNext()
                    return true
                }
            }
            when (keyCode) {
                // Play/Pause toggles playback, so a press while playing pauses; Play only plays.
                // Controls are shown even when no player exists yet.
                85 -> {
                    togglePlayback()
                    isControlsVisible.value = true
                    return true
                }
                126 -> {
                    exoPlayer.value?.play()
                    isControlsVisible.value = true
                    return true
                }
                127 -> {
                    exoPlayer.value?.pause()
                    return true
                }
                86 -> {
                    onBack()
                    return true
                }
                90, 272, 274 -> {
                    // Holding a key sends repeated key-downs. The guard keeps them from restarting
                    // a seek already in progress. Direction 1 is forward and -1 is backward.
                    if (!isSeeking.value) {
                        isSeeking.value = true
                        seekDirection.intValue = 1
                        isControlsVisible.value = true
                    }
                    return true
                }
                89, 273, 275 -> {
                    if (!isSeeking.value) {
                        isSeeking.value = true
                        seekDirection.intValue = -1
                        isControlsVisible.value = true
                    }
                    return true
                }
            }
            // D-pad keys are only taken while the controls are hidden. Once the controls are
            // shown, these keys return false so focus can move between them.
            if (!isControlsVisible.value) {
                when (keyCode) {
                    19, 20 -> {
                        isControlsVisible.value = true
                        playFocusRequester.requestFocus()
                        return true
                    }
                    // Left and right start a seek without the repeat guard used for the media keys
                    // above.
                    21 -> {
                        isSeeking.value = true
                        seekDirection.intValue = -1
                        isControlsVisible.value = true
                        return true
                    }
                    22 -> {
                        isSeeking.value = true
                        seekDirection.intValue = 1
                        isControlsVisible.value = true
                        return true
                    }
                    66, 23 -> {
                        togglePlayback()
                        isControlsVisible.value = true
                        playFocusRequester.requestFocus()
                        return true
                    }
                }
            }
        }
        if (event.type == KeyEventType.KeyUp) {
            // Releasing any seek key ends the seek and is consumed. This includes left or right
            // released while the controls were visible. Blanking the label makes the overlay fall
            // back to its arrow.
            if (keyCode == 21 || keyCode == 22 || keyCode == 89 || keyCode == 90 ||
                keyCode == 272 || keyCode == 273 || keyCode == 274 || keyCode == 275
            ) {
                isSeeking.value = false
                seekDirection.intValue = 0
                seekLabel.value = ""
                lastInteractionTime.value = System.currentTimeMillis()
                return true
            }
        }
        return false
    }

    /**
     * Does nothing while no player exists.
     */
    private fun togglePlayback() {
        exoPlayer.value?.let { player ->
            if (player.isPlaying) {
                player.pause()
            } else {
                player.play()
            }
        }
    }
}
