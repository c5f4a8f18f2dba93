/*
 * Renders the live TV section header as a lazy list item, with a subtitle that counts the channels
 * currently in the shared list.
 */
package com.zalvatro.v3.ui.screens.home

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.LiveTv
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

class KidsLiveTvSectionTitle(
    private val liveTvItems: MutableState<List<KidsLiveTvItem>>
) {
    @Composable
    operator fun invoke(@Suppress("UNUSED_PARAMETER") scope: LazyItemScope) {
        KidsSectionHeader(
            icon = Icons.Filled.LiveTv,
            title = "Canales en Vivo",
            subtitle = "${liveTvItems.value.size} canales para ver ahora",
            gradient = KidsColors.liveTvGradient
        )
    }
}
