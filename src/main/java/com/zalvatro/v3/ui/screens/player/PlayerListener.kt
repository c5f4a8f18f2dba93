/*
 * Mirrors ExoPlayer events into Compose states: the playing flag, the buffering flag, the duration
 * and the audio and subtitle track lists, and shows a toast on playback errors. Track lists are
 * rebuilt through refreshTracks both when the player becomes ready and whenever its tracks change.
 */
package com.zalvatro.v3.ui.screens.player

import android.content.Context
import android.widget.Toast
import androidx.compose.runtime.MutableState
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.common.Tracks
import androidx.media3.exoplayer.ExoPlayer

class PlayerListener(
    private val player: ExoPlayer,
    private val isBuffering: MutableState<Boolean>,
    private val duration: MutableState<Long>,
    private val audioTracks: MutableState<List<TrackInfo>>,
    private val subtitleTracks: MutableState<List<TrackInfo>>,
    private val isPlaying: MutableState<Boolean>,
    private val context: Context
) : Player.Listener {
    override fun onIsPlayingChanged(playing: Boolean) {
        isPlaying.value = playing
    }
    
    override fun onPlaybackStateChanged(state: Int) {
        // Buffering is true only in STATE_BUFFERING; every other state clears it.
        isBuffering.value = state == Player.STATE_BUFFERING
        if (state == Player.STATE_READY) {
            // Duration is read only once ready; an unknown duration is reported as C.TIME_UNSET, a
            // negative value, and becomes 0.
            duration.value = player.duration.coerceAtLeast(0L)
            refreshTracks(audioTracks, subtitleTracks, player)
        }
    }

    override fun onPlayerError(error: PlaybackException) {
        // Clears buffering so the indicator does not stay on after a failure.
        isBuffering.value = false
        Toast.makeText(context, "Error: ${error.localizedMessage}", Toast.LENGTH_LONG).show()
    }

    override fun onTracksChanged(tracks: Tracks) {
        refreshTracks(audioTracks, subtitleTracks, player)
    }
}
