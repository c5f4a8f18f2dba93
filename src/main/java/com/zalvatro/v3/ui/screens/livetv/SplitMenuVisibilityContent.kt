/*
 * Shows the split-screen menu and writes its actions into state owned by the parent. Changing the
 * layout replaces splitLayout, and hiding clears splitShowMenu. The channel count comes from the
 * live list size. Removing a channel first stops and releases its player, then drops the channel
 * from the list. After that, it shifts the audio and selection indices so they still point at the
 * same channels.
 */
package com.zalvatro.v3.ui.screens.livetv

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

/**
 * Estado de split layout y canales gestionados por el padre (List<SplitChannel>).
 */
internal class SplitMenuVisibilityContent(
    private val isTv: Boolean,
    private val splitLayout: MutableState<SplitLayout>,
    private val splitChannels: MutableState<List<SplitChannel>>,
    private val splitAudioIndex: MutableState<Int>,
    private val splitSelectedIndex: MutableState<Int>,
    private val splitShowMenu: MutableState<Boolean>
) {
    @Composable
    fun invoke(scope: AnimatedVisibilityScope) {
        SplitMenu(
            layout = splitLayout.value,
            channelCount = splitChannels.value.size,
            isTv = isTv,
            onLayoutChange = { newLayout ->
                splitLayout.value = newLayout
            },
            onRemoveChannel = { index ->
                if (splitChannels.value.size > 1 && index < splitChannels.value.size) {
                    // Removal runs only while more than one channel exists and the index is in
                    // range, so the list never becomes empty. Any exception from stop or release
                    // is caught, and the channel is removed anyway.
                    try {
                        splitChannels.value[index].exoPlayer.stop()
                        splitChannels.value[index].exoPlayer.release()
                    } catch (e: Exception) {
                    }
                    // A new list is built and assigned rather than changed in place, so the
                    // MutableState gets a new value.
                    val newList = splitChannels.value.toMutableList()
                    newList.removeAt(index)
                    splitChannels.value = newList
                    // Indices past the removed entry move down with their channels. Audio on the
                    // removed channel, or an index now past the end, falls back to 0.
                    if (splitAudioIndex.value > index) splitAudioIndex.value = splitAudioIndex.value - 1
                    else if (splitAudioIndex.value == index) updateSplitAudio(splitAudioIndex, splitChannels, 0)
                    // A selection equal to the removed index stays the same and now points at the
                    // channel that moved into that slot.
                    if (splitSelectedIndex.value > index) splitSelectedIndex.value = splitSelectedIndex.value - 1
                    // For example, with 3 channels and audio on 2, removing 1 moves audio to 1.
                    // This check also returns audio to 0 if it is still past the end.
                    if (splitAudioIndex.value >= splitChannels.value.size) {
                        updateSplitAudio(splitAudioIndex, splitChannels, 0)
                    }
                    // For example, with 3 channels and channel 2 selected, removing 2 leaves a
                    // size of 2. The selection then equals the size, so it resets to 0.
                    if (splitSelectedIndex.value >= splitChannels.value.size) {
                        splitSelectedIndex.value = 0
                    }
                }
            },
            onHide = { splitShowMenu.value = false }
        )
    }
}
