/*
 * Reads the long-press progress and the favourite status of the playing channel during
 * composition, and hands both, with the channel name, to FavoriteLongPressIndicator.
 */
package com.zalvatro.v3.ui.screens.livetv

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import com.zalvatro.v3.data.model.Channel
import com.zalvatro.v3.viewmodel.LiveTVViewModel

/**
 * Shows the long-press progress for toggling the playing channel as a favourite.
 */
internal class FavoriteIndicatorContent(
    private val playingChannel: Channel?,
    private val favLongPressProgress: MutableState<Float>,
    private val viewModel: LiveTVViewModel
) {

    @Composable
    operator fun invoke(scope: AnimatedVisibilityScope) {
        val progress = favLongPressProgress.value
        // With no playing channel this falls back to false without asking the view model.
        val isFav = playingChannel?.let { viewModel.isFavorite(it) } ?: false
        // A null channel gives an empty name.
        val channelName = playingChannel?.nombre ?: ""
        FavoriteLongPressIndicator(progress, isFav, channelName)
    }
}
