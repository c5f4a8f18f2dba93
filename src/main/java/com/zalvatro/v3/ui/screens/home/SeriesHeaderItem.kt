/*
 * Draws the series screen header, scaled by bounceScale, with a back action that switches the
 * current tab to MENU.
 */
package com.zalvatro.v3.ui.screens.home

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember

class SeriesHeaderItem(
    private val bounceScale: State<Float>,
    private val currentTab: MutableState<KidsTab>
) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        // Remembered without keys, so the lambda is created once and reused.
        val onBack = remember { { setCurrentTab(currentTab, KidsTab.MENU) } }
        KidsHeader(
            scale = bounceScale.value,
            title = "Series",
            onBack = onBack
        )
    }
}
