/*
 * Renders one chunk of live TV items as a horizontal lazy row with one card per item. Each card
 * gets a key built from its position, a running number that continues across chunks, and a play
 * action bound to its item.
 */
package com.zalvatro.v3.ui.screens.home

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.unit.dp

class KidsLiveTvRowContent(
    private val chunk: List<KidsLiveTvItem>,
    private val chunkIdx: Int,
    private val onPlayLiveTv: (String) -> Unit
) {


    companion object {
        
        /**
         * Including idx keeps keys distinct within the row even when two items share a nombre.
         */
        fun liveTvKey(chunkIdx: Int, idx: Int, item: KidsLiveTvItem): Any {
            return "livetv_${chunkIdx}_${idx}_${item.nombre}"
        }
        
    } // end companion object

    @Composable
    operator fun invoke(@Suppress("UNUSED_PARAMETER") scope: LazyItemScope) {
        LazyRow(
            contentPadding = PaddingValues(start = 40.dp, top = 8.dp, end = 40.dp, bottom = 16.dp),
            horizontalArrangement = Arrangement.spacedBy(14.dp)
        ) {
            val key = { idx: Int, it: KidsLiveTvItem -> liveTvKey(chunkIdx, idx, it) }
            itemsIndexed(chunk, key = key) { idx, it ->
                val onClick = remember(it, onPlayLiveTv) { KidsLiveTvPlayAction(it, onPlayLiveTv) }
                // Adds six per chunk, so chunkIdx 2 and idx 3 give 15; numbers run on without gaps
                // only when every earlier chunk holds six items.
                val number = chunkIdx * 6 + idx
                KidsLiveTvCard(it, number, onClick)
            }
        }
    }
}
