package com.zalvatro.v3.ui.screens.livetv

import androidx.compose.runtime.MutableState
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import com.zalvatro.v3.data.model.ChannelCategory
import com.zalvatro.v3.viewmodel.LiveTVViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

// After 2 s, handles a stream that is marked frozen and still buffering as a stream error.
internal class LiveTVScreenFrozenStream(
    private val exoPlayer: ExoPlayer,
    private val categoriesWithFavs: List<ChannelCategory>,
    private val deviceId: String,
    private val viewModel: LiveTVViewModel,
    private val streamErrorState: MutableState<StreamErrorState>,
    private val currentPlayingIndexState: MutableState<Int>,
    private val currentPlayingCategoryIndexState: MutableState<Int>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Gives the player 2 s to leave buffering before this is treated as an error.
        delay(2_000L)
        // Both values are read after the delay, so they reflect the current state.
        if (streamErrorState.value.isFrozen && exoPlayer.playbackState == Player.STATE_BUFFERING) {
            // Indices are read now, so they point at the channel playing at this moment.
            handleStreamError(
                exoPlayer,
                streamErrorState.value,
                { streamErrorState.value = it },
                currentPlayingIndexState.value,
                currentPlayingCategoryIndexState.value,
                categoriesWithFavs,
                scope,
                deviceId,
                viewModel
            )
        }
    }
}
