/*
 * Routes Compose key events for the live TV screen and turns them into writes on shared state
 * holders, returning true when a key is consumed. Key-down handling first branches on playerMode:
 * SPLIT, EXPANDED, or any other mode, which is treated as channel browsing. SPLIT mode then picks
 * one sub-state in priority order: the menu, then the channel picker, then the tile grid. Adding a
 * split channel always follows the same order: create a player, append it, reapply audio, hide the
 * picker, then load the stream. Key-up matters only in EXPANDED mode, where it clears the
 * long-press flag that a center key-down set.
 */
package com.zalvatro.v3.ui.screens.livetv

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEvent
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.type
import androidx.media3.exoplayer.ExoPlayer
import com.zalvatro.v3.data.model.ChannelCategory
import com.zalvatro.v3.viewmodel.LiveTVViewModel
import kotlinx.coroutines.CoroutineScope

/**
 * Used as a plain (KeyEvent) -> Boolean. Every MutableState is owned by the caller and shared with
 * other handlers, for example LiveTvSplitChannelSelect, which writes splitChannels,
 * splitAudioIndex and splitShowingChannelList the same way.
 */
internal class LiveTvKeyHandler(
    private val categoriesWithFavs: List<ChannelCategory>,
    private val lastUserInteraction: MutableState<Long>,
    private val playerMode: MutableState<PlayerMode>,
    private val splitShowMenu: MutableState<Boolean>,
    private val splitShowingChannelList: MutableState<Boolean>,
    private val selectedCategoryIndex: MutableState<Int>,
    private val selectedChannelIndex: MutableState<Int>,
    private val context: Context,
    private val splitChannels: MutableState<List<SplitChannel>>,
    private val splitAudioIndex: MutableState<Int>,
    private val coroutineScope: CoroutineScope,
    private val viewModel: LiveTVViewModel,
    private val deviceId: String,
    private val streamErrorState: MutableState<StreamErrorState>,
    private val exoPlayer: ExoPlayer,
    private val currentPlayingCategoryIndex: MutableState<Int>,
    private val currentPlayingIndex: MutableState<Int>,
    private val splitSelectedIndex: MutableState<Int>,
    private val favLongPressActive: MutableState<Boolean>,
    private val splitLayout: MutableState<SplitLayout>,
    private val showSplitTouchControls: MutableState<Boolean>,
    private val lastSplitTouchTime: MutableState<Long>,
    private val currentFocus: MutableState<LiveTVFocus>,
    private val showExitDialog: MutableState<Boolean>,
) : (KeyEvent) -> Boolean {

    /**
     * Returning false lets the event continue to other handlers, while true stops it here.
     */
    override fun invoke(ke: KeyEvent): Boolean {
        val event = ke.nativeKeyEvent
        return when (ke.type) {
            KeyEventType.KeyDown -> {
                // With no categories, every key-down passes through before the interaction
                // timestamp is touched. This also keeps the size - 1 bounds below from being
                // computed against an empty list.
                if (categoriesWithFavs.isEmpty()) return false
                // Every handled key-down refreshes the interaction time, including keys that end
                // up returning false.
                lastUserInteraction.value = System.currentTimeMillis()
                val mode = playerMode.value
                if (mode == PlayerMode.SPLIT) {
                    // The open menu takes precedence over the channel picker, and the picker takes
                    // precedence over the tile grid.
                    if (splitShowMenu.value) {
                        val k = Key(event.keyCode)
                        when {
                            // Down also closes the menu, mirroring Up, which opens it from the
                            // grid.
                            k == Key.Back || k == Key.Escape || k == Key.DirectionDown -> { splitShowMenu.value = false; true }
                            else -> false
                        }
                    } else if (splitShowingChannelList.value) {
                        val k = Key(event.keyCode)
                        when {
                            k == Key.Back || k == Key.Escape -> { splitShowingChannelList.value = false; true }
                            k == Key.DirectionUp -> {
                                // Changing category resets the channel index to 0 so it stays
                                // inside the new category's list. For example, category 2 at
                                // channel 5 becomes category 1 at channel 0 when Up is pressed.
                                if (selectedCategoryIndex.value > 0) { selectedCategoryIndex.value = selectedCategoryIndex.value - 1; selectedChannelIndex.value = 0 }
                                true
                            }
                            k == Key.DirectionDown -> {
                                // The index stops at the last category, so Down on the final
                                // category is consumed without moving.
                                if (selectedCategoryIndex.value < categoriesWithFavs.size - 1) { selectedCategoryIndex.value = selectedCategoryIndex.value + 1; selectedChannelIndex.value = 0 }
                                true
                            }
                            k == Key.DirectionLeft -> {
                                if (selectedChannelIndex.value > 0) selectedChannelIndex.value = selectedChannelIndex.value - 1
                                true
                            }
                            k == Key.DirectionRight -> {
                                // getOrNull covers a category index outside the list. In that
                                // case, or when the channel list is null, the selection does not
                                // move but the key is still consumed.
                                val ch = categoriesWithFavs.getOrNull(selectedCategoryIndex.value)?.contenido
                                if (ch != null && selectedChannelIndex.value < ch.size - 1)
                                    selectedChannelIndex.value = selectedChannelIndex.value + 1
                                true
                            }
                            k == Key.DirectionCenter || k == Key.Enter -> {
                                val ch = categoriesWithFavs.getOrNull(selectedCategoryIndex.value)
                                    ?.contenido?.getOrNull(selectedChannelIndex.value)
                                if (ch != null) {
                                    // The new entry is appended before updateSplitAudio runs, so
                                    // the audio update sees it while the current audio index is
                                    // kept. The stream loads last, after the picker is closed.
                                    val p = createSplitPlayer(context)
                                    splitChannels.value = splitChannels.value + SplitChannel(channel = ch, exoPlayer = p)
                                    updateSplitAudio(splitAudioIndex, splitChannels, splitAudioIndex.value)
                                    splitShowingChannelList.value = false
                                    loadSplitStream(coroutineScope, viewModel, deviceId, streamErrorState, ch, p)
                                }
                                true
                            }
                            else -> false
                        }
                    } else {
                        val k = Key(event.keyCode)
                        when {
                            k == Key.Back || k == Key.Escape -> {
                                // Back leaves split mode entirely. It hands the main player and
                                // the current playing indices to exitSplitMode.
                                exitSplitMode(
                                    exoPlayer, categoriesWithFavs, splitChannels, splitShowingChannelList, splitShowMenu,
                                    playerMode, currentPlayingCategoryIndex, currentPlayingIndex,
                                    coroutineScope, viewModel, deviceId, streamErrorState
                                )
                                true
                            }
                            k == Key.DirectionLeft -> {
                                val count = splitChannels.value.size
                                // Left wraps around: with 3 tiles, index 0 moves to 2.
                                splitSelectedIndex.value = if (splitSelectedIndex.value > 0) splitSelectedIndex.value - 1 else count - 1
                                true
                            }
                            k == Key.DirectionRight -> {
                                val count = splitChannels.value.size
                                // Right wraps around: with 3 tiles, index 2 moves to 0.
                                splitSelectedIndex.value = if (splitSelectedIndex.value < count - 1) splitSelectedIndex.value + 1 else 0
                                true
                            }
                            k == Key.DirectionUp -> { splitShowMenu.value = true; true }
                            k == Key.DirectionDown -> { // add channel
                                // Split view holds at most four channels. At four, Down is
                                // consumed but the picker stays closed.
                                if (splitChannels.value.size < 4) splitShowingChannelList.value = true
                                true
                            }
                            // Center moves the audio to the highlighted tile rather than keeping
                            // the current audio index.
                            k == Key.DirectionCenter || k == Key.Enter -> { updateSplitAudio(splitAudioIndex, splitChannels, splitSelectedIndex.value); true }
                            else -> false
                        }
                    }
                } else if (mode == PlayerMode.EXPANDED) {
                    val k = Key(event.keyCode)
                    when {
                        // Left, Right and Up collapse the player back to MINI and also clear any
                        // pending long press.
                        k == Key.DirectionLeft || k == Key.DirectionRight || k == Key.DirectionUp -> {
                            favLongPressActive.value = false; playerMode.value = PlayerMode.MINI; true
                        }
                        k == Key.DirectionDown -> {
                            favLongPressActive.value = false
                            // Down switches from the expanded player straight to split mode,
                            // passing the currently playing category and channel along with the
                            // main player.
                            enterSplitMode(
                                categoriesWithFavs, currentPlayingCategoryIndex, currentPlayingIndex, exoPlayer, context,
                                splitChannels, splitAudioIndex, splitSelectedIndex, splitShowingChannelList,
                                splitLayout, playerMode, showSplitTouchControls, lastSplitTouchTime,
                                coroutineScope, viewModel, deviceId, streamErrorState
                            )
                            true
                        }
                        // The flag is set on key-down and cleared on the matching key-up further
                        // below, so it stays true only while center or Enter is held.
                        k == Key.DirectionCenter || k == Key.Enter -> { favLongPressActive.value = true; true }
                        k == Key.Back || k == Key.Escape -> { favLongPressActive.value = false; playerMode.value = PlayerMode.MINI; true }
                        else -> false
                    }
                } else {
                    val k = Key(event.keyCode)
                    when {
                        k == Key.DirectionLeft -> {
                            // Left and Right move within the channel row only when channels have
                            // focus, whereas Up and Down change category whatever has focus.
                            if (currentFocus.value == LiveTVFocus.CHANNELS && selectedChannelIndex.value > 0)
                                selectedChannelIndex.value = selectedChannelIndex.value - 1
                            true
                        }
                        k == Key.DirectionRight -> {
                            if (currentFocus.value == LiveTVFocus.CHANNELS) {
                                val ch = categoriesWithFavs.getOrNull(selectedCategoryIndex.value)?.contenido
                                if (ch != null && selectedChannelIndex.value < ch.size - 1)
                                    selectedChannelIndex.value = selectedChannelIndex.value + 1
                            }
                            true
                        }
                        k == Key.DirectionUp -> {
                            if (selectedCategoryIndex.value > 0) { selectedCategoryIndex.value = selectedCategoryIndex.value - 1; selectedChannelIndex.value = 0 }
                            true
                        }
                        k == Key.DirectionDown -> { // next category
                            if (selectedCategoryIndex.value < categoriesWithFavs.size - 1) { selectedCategoryIndex.value = selectedCategoryIndex.value + 1; selectedChannelIndex.value = 0 }
                            true
                        }
                        k == Key.DirectionCenter || k == Key.Enter -> {
                            if (currentFocus.value == LiveTVFocus.CHANNELS) {
                                // Selecting a different channel starts it in MINI, while selecting
                                // the one already playing expands it. For example, with (category
                                // 0, channel 3) playing, selecting (0, 3) gives EXPANDED, and
                                // selecting (1, 3) plays that channel in MINI.
                                if (selectedChannelIndex.value != currentPlayingIndex.value ||
                                    selectedCategoryIndex.value != currentPlayingCategoryIndex.value
                                ) {
                                    currentPlayingIndex.value = selectedChannelIndex.value
                                    currentPlayingCategoryIndex.value = selectedCategoryIndex.value
                                    playerMode.value = PlayerMode.MINI
                                } else {
                                    playerMode.value = PlayerMode.EXPANDED
                                }
                            } else {
                                // Outside channel focus, center expands whatever is currently
                                // playing without changing it.
                                playerMode.value = PlayerMode.EXPANDED
                            }
                            true
                        }
                        // Back outside split and expanded modes does not leave the screen
                        // directly; it raises the exit dialog.
                        k == Key.Back || k == Key.Escape -> { showExitDialog.value = true; true }
                        else -> false
                    }
                }
            }
            // Key-up skips the empty-category check and is consumed only for center or Enter while
            // EXPANDED.
            KeyEventType.KeyUp -> {
                if (playerMode.value == PlayerMode.EXPANDED) {
                    val k = Key(event.keyCode)
                    if (k == Key.DirectionCenter || k == Key.Enter) { favLongPressActive.value = false; true } else false
                } else false
            }
            else -> false
        }
    }
}
