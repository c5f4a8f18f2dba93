/*
 * Handles a click on a channel in the split-view picker, doing the same thing as the Enter key
 * there: highlight the clicked index, start a new player, append the channel, reapply the current
 * audio index, close the picker, and load the stream last.
 */
package com.zalvatro.v3.ui.screens.livetv

import android.content.Context
import androidx.compose.runtime.MutableState
import com.zalvatro.v3.data.model.Channel
import com.zalvatro.v3.viewmodel.LiveTVViewModel
import kotlinx.coroutines.CoroutineScope

internal class LiveTvSplitChannelSelect(
    private val index: Int,
    private val channel: Channel,
    private val selectedChannelIndex: MutableState<Int>,
    private val context: Context,
    private val splitChannels: MutableState<List<SplitChannel>>,
    private val splitAudioIndex: MutableState<Int>,
    private val splitShowingChannelList: MutableState<Boolean>,
    private val coroutineScope: CoroutineScope,
    private val viewModel: LiveTVViewModel,
    private val deviceId: String,
    private val streamErrorState: MutableState<StreamErrorState>
) : () -> Unit {

    /**
     * Each call appends a new entry without checking the four-channel limit, which the key path
     * enforces before opening the picker.
     */
    override fun invoke() {
        selectedChannelIndex.value = index
        val p = createSplitPlayer(context)
        splitChannels.value = splitChannels.value + SplitChannel(channel = channel, exoPlayer = p)
        updateSplitAudio(splitAudioIndex, splitChannels, splitAudioIndex.value)
        splitShowingChannelList.value = false
        loadSplitStream(coroutineScope, viewModel, deviceId, streamErrorState, channel, p)
    }
}
