/*
 * Translates key events from a remote or keyboard into playback actions and overlay state for the
 * player screen. It returns true when a key is consumed, so Compose stops passing it on. All state
 * lives in MutableState holders that the caller passes in and shares with the other player
 * components, such as the track menu flag and the seek fields. Key-down events are checked in a
 * fixed order: the next-episode prompt first, then media keys, then D-pad keys, which are handled
 * only while the controls are hidden. Seeking is only flagged here: a key down sets isSeeking and
 * seekDirection, and the matching key up clears them.
 */
package com.zalvatro.v3.ui.screens.player

import android.view.KeyEvent.KEYCODE_DPAD_CENTER
import android.view.KeyEvent.KEYCODE_DPAD_DOWN
import android.view.KeyEvent.KEYCODE_DPAD_LEFT
import android.view.KeyEvent.KEYCODE_DPAD_RIGHT
import android.view.KeyEvent.KEYCODE_DPAD_UP
import android.view.KeyEvent.KEYCODE_ENTER
import android.view.KeyEvent.KEYCODE_MEDIA_FAST_FORWARD
import android.view.KeyEvent.KEYCODE_MEDIA_PAUSE
import android.view.KeyEvent.KEYCODE_MEDIA_PLAY
import android.view.KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE
import android.view.KeyEvent.KEYCODE_MEDIA_REWIND
import android.view.KeyEvent.KEYCODE_MEDIA_SKIP_BACKWARD
import android.view.KeyEvent.KEYCODE_MEDIA_SKIP_FORWARD
import android.view.KeyEvent.KEYCODE_MEDIA_STEP_BACKWARD
import android.view.KeyEvent.KEYCODE_MEDIA_STEP_FORWARD
import android.view.KeyEvent.KEYCODE_MEDIA_STOP
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.input.key.KeyEvent
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.type
import androidx.media3.exoplayer.ExoPlayer

/**
 * Implements the function type (KeyEvent) -> Boolean, so an instance can be passed wherever a
 * key-listener lambda is expected.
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
        // While the track menu is open, every key, down or up, is left unconsumed so the menu can
        // handle it, and the interaction timestamp is not refreshed.
        if (isTrackMenuVisible.value) return false
        val keyCode = keyEvent.keyCode
        if (event.type == KeyEventType.KeyDown) {
            // Every key down that passes the menu check refreshes the interaction time, whether or
            // not it is consumed below.
            lastInteractionTime.value = System.currentTimeMillis()
            // Enter or center plays the next episode only while its prompt is showing; otherwise
            // the key falls through to the checks below.
            if (keyCode == KEYCODE_ENTER || keyCode == KEYCODE_DPAD_CENTER) {
                if (showNextEpisodePrompt.value) {
                    showNextEpisodePrompt.value = false
                    onPlayNext()
                    return true
                }
            }
            when (keyCode) {
                // Play/Pause toggles playback, so a press while playing pauses; Play only plays.
                // Controls are shown even when no player exists yet.
                KEYCODE_MEDIA_PLAY_PAUSE -> {
                    togglePlayback()
                    isControlsVisible.value = true
                    return true
                }
                KEYCODE_MEDIA_PLAY -> {
                    exoPlayer.value?.play()
                    isControlsVisible.value = true
                    return true
                }
                // Unlike Play, Pause leaves the controls' visibility unchanged.
                KEYCODE_MEDIA_PAUSE -> {
                    exoPlayer.value?.pause()
                    return true
                }
                KEYCODE_MEDIA_STOP -> {
                    onBack()
                    return true
                }
                KEYCODE_MEDIA_FAST_FORWARD, KEYCODE_MEDIA_SKIP_FORWARD, KEYCODE_MEDIA_STEP_FORWARD -> {
                    // The guard stops repeats from a held key from rewriting the seek state; only
                    // the first press sets the direction and reveals the controls.
                    if (!isSeeking.value) {
                        isSeeking.value = true
                        seekDirection.intValue = 1
                        isControlsVisible.value = true
                    }
                    return true
                }
                KEYCODE_MEDIA_REWIND, KEYCODE_MEDIA_SKIP_BACKWARD, KEYCODE_MEDIA_STEP_BACKWARD -> {
                    if (!isSeeking.value) {
                        isSeeking.value = true
                        seekDirection.intValue = -1
                        isControlsVisible.value = true
                    }
                    return true
                }
            }
            // While the controls are visible, D-pad keys return false, so they pass on to the
            // focused controls instead.
            if (!isControlsVisible.value) {
                when (keyCode) {
                    KEYCODE_DPAD_UP, KEYCODE_DPAD_DOWN -> {
                        isControlsVisible.value = true
                        playFocusRequester.requestFocus()
                        return true
                    }
                    KEYCODE_DPAD_LEFT -> {
                        // Left and right set the seek state without checking isSeeking, but they
                        // reach this branch only while the controls are hidden, and the branch
                        // then shows them.
                        isSeeking.value = true
                        seekDirection.intValue = -1
                        isControlsVisible.value = true
                        return true
                    }
                    KEYCODE_DPAD_RIGHT -> {
                        isSeeking.value = true
                        seekDirection.intValue = 1
                        isControlsVisible.value = true
                        return true
                    }
                    // Reached only when no next-episode prompt is showing, because that case
                    // returned earlier.
                    KEYCODE_ENTER, KEYCODE_DPAD_CENTER -> {
                        togglePlayback()
                        isControlsVisible.value = true
                        playFocusRequester.requestFocus()
                        return true
                    }
                }
            }
        }
        if (event.type == KeyEventType.KeyUp) {
            // Releasing any seek key ends the seek even if its key down was not consumed; for
            // example, releasing DPAD_LEFT while the controls are visible still resets isSeeking
            // to false and seekDirection to 0.
            if (keyCode == KEYCODE_DPAD_LEFT || keyCode == KEYCODE_DPAD_RIGHT || keyCode == KEYCODE_MEDIA_REWIND || keyCode == KEYCODE_MEDIA_FAST_FORWARD ||
                keyCode == KEYCODE_MEDIA_SKIP_FORWARD || keyCode == KEYCODE_MEDIA_SKIP_BACKWARD || keyCode == KEYCODE_MEDIA_STEP_FORWARD || keyCode == KEYCODE_MEDIA_STEP_BACKWARD
            ) {
                isSeeking.value = false
                seekDirection.intValue = 0
                // An empty label makes the seek overlay fall back to its direction arrow.
                seekLabel.value = ""
                lastInteractionTime.value = System.currentTimeMillis()
                return true
            }
        }
        return false
    }

    /**
     * Does nothing when no player exists; otherwise it pauses or plays depending on isPlaying.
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
