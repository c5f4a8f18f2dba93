/*
 * Renders one row of the channel picker. It looks up the channel at the given index and marks the
 * row focused when the index equals the shared selectedChannelIndex. It then passes
 * SplitChannelPickerRow an action built by channelPickerAction, which receives the shared
 * selection, split and error holders.
 */
package com.zalvatro.v3.ui.screens.livetv

import android.content.Context
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import com.zalvatro.v3.data.model.Channel
import com.zalvatro.v3.viewmodel.LiveTVViewModel
import kotlinx.coroutines.CoroutineScope

internal class ChannelItemContent(
    private val items: List<Channel>,
    private val isSmallScreen: Boolean,
    private val isTv: Boolean,
    private val context: Context,
    private val coroutineScope: CoroutineScope,
    private val viewModel: LiveTVViewModel,
    private val deviceId: String,
    private val selectedChannelIndex: MutableState<Int>,
    private val splitChannels: MutableState<List<SplitChannel>>,
    private val splitAudioIndex: MutableState<Int>,
    private val splitShowingChannelList: MutableState<Boolean>,
    private val streamErrorState: MutableState<StreamErrorState>,
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        val ch = items[index]
        // Reading selectedChannelIndex.value here subscribes this row, so a selection change
        // recomposes it and moves the focus highlight.
        val isFocused = index == selectedChannelIndex.value
        // The action is cached under these keys only; the MutableState holders are not keys, so a
        // cached action keeps the holder objects it was first built with.
        val action = remember(index, ch, context, coroutineScope, viewModel, deviceId) {
            channelPickerAction(
                index,
                ch,
                selectedChannelIndex,
                context,
                splitChannels,
                splitAudioIndex,
                splitShowingChannelList,
                coroutineScope,
                viewModel,
                deviceId,
                streamErrorState,
            )
        }
        SplitChannelPickerRow(ch, isFocused, isSmallScreen, isTv, action)
    }
}
