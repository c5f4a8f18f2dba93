/*
 * Restarts the channel at the given category and channel indices by calling loadStream with
 * forceReload, using the shared error state and coroutine scope. The indices are plain values read
 * once, so the channel is fixed when the call is made.
 */
package com.zalvatro.v3.ui.screens.livetv

import androidx.compose.runtime.MutableState
import androidx.media3.exoplayer.ExoPlayer
import com.zalvatro.v3.data.model.ChannelCategory
import com.zalvatro.v3.viewmodel.LiveTVViewModel
import kotlinx.coroutines.CoroutineScope

/** Recarga la URL del canal que se está reproduciendo. */
internal fun reloadCurrentChannel(
    categoriesWithFavs: List<ChannelCategory>,
    playerMode: PlayerMode,
    currentPlayingCategoryIndex: Int,
    currentPlayingIndex: Int,
    exoPlayer: ExoPlayer,
    coroutineScope: CoroutineScope,
    viewModel: LiveTVViewModel,
    deviceId: String,
    streamErrorState: MutableState<StreamErrorState>
) {
    // In SPLIT mode nothing is reloaded.
    if (playerMode != PlayerMode.SPLIT) {
        val category = categoriesWithFavs.getOrNull(currentPlayingCategoryIndex)
        // Out-of-range indices or a category without content make getOrNull yield null, so the
        // call quietly does nothing.
        category?.contenido?.getOrNull(currentPlayingIndex)?.let { channel ->
            loadStream(
                coroutineScope = coroutineScope,
                viewModel = viewModel,
                deviceId = deviceId,
                streamErrorState = streamErrorState,
                channel = channel,
                targetPlayer = exoPlayer,
                forceReload = true
            )
        }
    }
}
