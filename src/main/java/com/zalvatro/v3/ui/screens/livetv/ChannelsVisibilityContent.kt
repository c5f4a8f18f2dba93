/*
 * Draws the Channels tab body as a row: category tabs first, then an EPG grid that takes the rest
 * of the width, but only when a current category is set. The class owns no state of its own; it
 * reads and writes MutableState holders that the caller passes in, and Compose redraws whatever
 * reads them. Picking a tab changes the category and resets the channel cursor. Selecting a
 * channel moves focus to the channel list. Playing a channel records both its index and its
 * category, then switches the player to mini mode.
 */
package com.zalvatro.v3.ui.screens.livetv

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.zalvatro.v3.data.model.ChannelCategory
import com.zalvatro.v3.viewmodel.LiveTVViewModel

/**
 * Cuerpo de la pestaña "Canales": tabs de categoría + lista EPG.
 */
internal class ChannelsVisibilityContent(
    private val isSmallScreen: Boolean,
    private val categoriesWithFavs: List<ChannelCategory>,
    private val isTv: Boolean,
    private val currentCategory: ChannelCategory?,
    private val selectedCategoryIndex: MutableState<Int>,
    private val selectedChannelIndex: MutableState<Int>,
    private val channelsListState: LazyListState,
    private val viewModel: LiveTVViewModel,
    private val currentPlayingCategoryIndex: MutableState<Int>,
    private val currentPlayingIndex: MutableState<Int>,
    private val currentFocus: MutableState<LiveTVFocus>,
    private val playerMode: MutableState<PlayerMode>
) {
    @Composable
    fun invoke(scope: AnimatedVisibilityScope) {
        Row(
            modifier = Modifier.fillMaxSize().padding(horizontal = 8.dp)
        ) {
            // Choosing a tab sets the channel cursor back to 0. This keeps a cursor from the
            // previous, possibly longer, category from being carried into the new list.
            BlueCategoryTabs(
                categories = categoriesWithFavs,
                selectedIndex = selectedCategoryIndex.value,
                isSmallScreen = isSmallScreen,
                isTv = isTv,
                onCategorySelected = { categoryIndex ->
                    selectedCategoryIndex.value = categoryIndex
                    selectedChannelIndex.value = 0
                }
            )

            // When currentCategory is null, only the tabs are drawn. The grid shows
            // currentCategory's channels as given and does not look them up by
            // selectedCategoryIndex.
            if (currentCategory != null) {
                val selectedChannels = currentCategory.contenido
                // The playing index is passed on only if the playing channel belongs to the
                // category being viewed. For example, if channel 5 of category 2 is playing while
                // category 3 is viewed, the grid receives -1 instead of 5.
                val currentPlayingIndexForCategory =
                    if (currentPlayingCategoryIndex.value == selectedCategoryIndex.value) currentPlayingIndex.value else -1
                // weight(1f) gives the grid all the row width the tabs leave over. onChannelPlay
                // stores the viewed category, which the check above compares against.
                EpgClassicGrid(
                    channels = selectedChannels,
                    selectedChannelIndex = selectedChannelIndex.value,
                    currentPlayingIndex = currentPlayingIndexForCategory,
                    channelsListState = channelsListState,
                    isSmallScreen = isSmallScreen,
                    isTv = isTv,
                    modifier = Modifier.weight(1f),
                    isFavorite = { channel ->
                        viewModel.isFavorite(channel)
                    },
                    onChannelSelected = { channelIndex: Int ->
                        selectedChannelIndex.value = channelIndex
                        currentFocus.value = LiveTVFocus.CHANNELS
                    },
                    onChannelPlay = { playIndex: Int ->
                        currentPlayingIndex.value = playIndex
                        currentPlayingCategoryIndex.value = selectedCategoryIndex.value
                        playerMode.value = PlayerMode.MINI
                    }
                )
            }
        }
    }
}
