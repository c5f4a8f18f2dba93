/*
 * Builds one channel row for a list: the instance holds the channels, the selected and playing
 * positions, flags and callbacks, and invoke takes an index and passes that row's state to
 * EpgChannelRow.
 */
package com.zalvatro.v3.ui.screens.livetv

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.zalvatro.v3.data.model.Channel

class EpgClassicGridItem(
    private val items: List<Channel>,
    private val sel: Int,
    private val playing: Int,
    private val favCheck: (Channel) -> Boolean,
    private val small: Boolean,
    private val isTv: Boolean,
    private val onSel: (Int) -> Unit,
    private val onPlay: (Int) -> Unit
) {

    @Composable
    operator fun invoke(itemScope: LazyItemScope, index: Int) {
        // index must lie within items, or this lookup throws.
        val ch = items[index]

        val selected = index == sel
        // Both flags match by position, so a value such as -1 marks no row.
        val isPlaying = index == playing
        val favorite = favCheck(ch)

        // A new click handler is built only when onSel, index or onPlay change. Otherwise the
        // cached instance is reused.
        val onClick = remember(onSel, index, onPlay) { EpgClassicPlayAction(onSel, index, onPlay) }

        EpgChannelRow(
            ch,
            selected,
            isPlaying,
            favorite,
            small,
            isTv,
            onClick
        )
    }
}
