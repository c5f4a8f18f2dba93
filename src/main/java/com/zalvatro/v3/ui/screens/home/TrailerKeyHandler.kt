/*
 * Handles key events for the trailer view and looks only at key-down events. OK or Enter toggles
 * the current player between playing and paused, and Back or Escape calls onDismiss. Returning
 * true marks the event as consumed; any other key returns false so the event keeps propagating.
 */
package com.zalvatro.v3.ui.screens.home

import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.key.KeyEvent
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.type
import androidx.media3.common.Player

internal class TrailerKeyHandler(
    val onDismiss: () -> Unit,
    val exoPlayerState: MutableState<Player?>,
) : (KeyEvent) -> Boolean {

    // OK/Enter alterna reproducción y pausa; Atrás/Escape cierra
    override fun invoke(event: KeyEvent): Boolean {
        // Key-up events are ignored, so each press acts once instead of on both down and up.
        if (event.type != KeyEventType.KeyDown) return false
        when (event.nativeKeyEvent.keyCode) {
            // OK (the D-pad's centre) or Enter: play or pause.
            android.view.KeyEvent.KEYCODE_DPAD_CENTER, android.view.KeyEvent.KEYCODE_ENTER -> {
                // The player is read when the key is pressed. If it is null, because it is not yet
                // created or already released, the key is still consumed but nothing happens.
                val exoPlayer = exoPlayerState.value
                if (exoPlayer != null) {
                    if (exoPlayer.isPlaying) {
                        exoPlayer.pause()
                    } else {
                        exoPlayer.play()
                    }
                }
                return true
            }
            // Back or Escape: close.
            android.view.KeyEvent.KEYCODE_BACK, android.view.KeyEvent.KEYCODE_ESCAPE -> {
                onDismiss.invoke()
                return true
            }
            else -> return false
        }
    }
}
