/*
 * Forwards a player error to handleStreamError, handing it the player, the error state with a
 * setter that writes back to it, the current channel and category positions, the categories, the
 * scope, the device id and the view model.
 */
package com.zalvatro.v3.ui.screens.livetv

import androidx.compose.runtime.MutableState
import androidx.media3.exoplayer.ExoPlayer
import com.zalvatro.v3.data.model.ChannelCategory
import com.zalvatro.v3.viewmodel.LiveTVViewModel
import kotlinx.coroutines.CoroutineScope

// Passes every player error on to handleStreamError.
internal class LiveTVScreenPlayerError(
    private val exoPlayer: ExoPlayer,
    private val categoriesWithFavs: List<ChannelCategory>,
    private val deviceId: String,
    private val viewModel: LiveTVViewModel,
    private val streamErrorState: MutableState<StreamErrorState>,
    private val currentPlayingIndexState: MutableState<Int>,
    private val currentPlayingCategoryIndexState: MutableState<Int>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The error state and both positions are read once, here, so handleStreamError gets their
        // values as of this call.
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
