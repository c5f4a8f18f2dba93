/*
 * Draws a circular close button with a dark translucent fill and a faint live-colored ring. On
 * tap, it hands every piece of player and split-view state it holds to exitSplitMode. The class
 * does no work of its own besides layout: all state changes on exit happen inside that call, using
 * the ExoPlayer, view model, coroutine scope and MutableState references the caller passes in.
 */
package com.zalvatro.v3.ui.screens.livetv

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.media3.exoplayer.ExoPlayer
import com.zalvatro.v3.data.model.ChannelCategory
import com.zalvatro.v3.viewmodel.LiveTVViewModel
import kotlinx.coroutines.CoroutineScope

/**
 * Each constructor argument exists only to be forwarded to exitSplitMode, so adding a parameter
 * there means adding a matching field here.
 */
internal class CloseButtonContent(
    private val exoPlayer: ExoPlayer,
    private val categoriesWithFavs: List<ChannelCategory>,
    private val coroutineScope: CoroutineScope,
    private val viewModel: LiveTVViewModel,
    private val deviceId: String,
    private val splitChannels: MutableState<List<SplitChannel>>,
    private val splitShowingChannelList: MutableState<Boolean>,
    private val splitShowMenu: MutableState<Boolean>,
    private val playerMode: MutableState<PlayerMode>,
    private val currentPlayingCategoryIndex: MutableState<Int>,
    private val currentPlayingIndex: MutableState<Int>,
    private val streamErrorState: MutableState<StreamErrorState>
) {
    @Composable
    operator fun invoke(scope: AnimatedVisibilityScope) {
        // The 8dp padding around the 20dp icon makes the circle about 36dp across. The border is
        // drawn on top of the background, using the same CircleShape.
        Box(
            modifier = Modifier
                .shadow(8.dp, CircleShape)
                .background(
                    BluePalette.bgDark.copy(alpha = 0.9f),
                    CircleShape
                )
                .border(1.dp, BluePalette.live.copy(alpha = 0.5f), CircleShape)
                .clickable {
                    // The arguments are positional, so their order must match exitSplitMode
                    // exactly. Swapping currentPlayingCategoryIndex and currentPlayingIndex, or
                    // two of the Boolean states, would still compile because they share a type.
                    exitSplitMode(
                        exoPlayer, categoriesWithFavs, splitChannels, splitShowingChannelList,
                        splitShowMenu, playerMode, currentPlayingCategoryIndex, currentPlayingIndex,
                        coroutineScope, viewModel, deviceId, streamErrorState
                    )
                }
                .padding(8.dp),
            contentAlignment = Alignment.Center
        ) {
            Icon(
                imageVector = Icons.Default.Close,
                contentDescription = "Cerrar",
                modifier = Modifier.size(20.dp),
                tint = Color.White
            )
        }
    }
}
