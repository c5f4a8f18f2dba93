/*
 * Picks which row to scroll to so the selected channel shows with some channels before it, then
 * animates the LazyListState there.
 */
package com.zalvatro.v3.ui.screens.livetv

import androidx.compose.foundation.lazy.LazyListState
import com.zalvatro.v3.data.model.ChannelCategory

/** Desplaza la lista de canales para centrar el canal seleccionado. */
internal suspend fun scrollChannelsList(
    categoriesWithFavs: List<ChannelCategory>,
    channelsListState: LazyListState,
    selectedCategoryIndex: Int,
    selectedChannelIndex: Int
) {
    val selectedCategory = categoriesWithFavs.getOrNull(selectedCategoryIndex)
    val totalItems = selectedCategory?.contenido?.size ?: 0

    if (totalItems > 0) {
        // With 20 channels, index 2 gives 0, index 10 gives 8, and index 18 (among the last three)
        // gives 17.
        val targetScrollIndex = if (selectedChannelIndex > 2) {
            maxOf(
                0,
                if (selectedChannelIndex >= totalItems - 3)
                    selectedChannelIndex - 1
                else
                    selectedChannelIndex - 2
            )
        } else {
            0
        }
        // The list position used is one more than the computed index.
        channelsListState.animateScrollToItem(targetScrollIndex + 1)
    }
}
