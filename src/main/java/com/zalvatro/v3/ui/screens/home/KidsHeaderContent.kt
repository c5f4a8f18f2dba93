package com.zalvatro.v3.ui.screens.home

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember

/**
 * Header with the fixed "Películas" title; its back action always switches currentTab to
 * KidsTab.MENU.
 */
class KidsHeaderContent(private val bounceScale: State<Float>, private val currentTab: MutableState<KidsTab>) {
    @Composable
    operator fun invoke(@Suppress("UNUSED_PARAMETER") scope: LazyItemScope) {
        val scale = bounceScale.value
        // The back lambda captures only currentTab, so it is built once and reused after.
        val onBackToMenu = remember { { currentTab.value = KidsTab.MENU } }
        KidsHeader(scale, "Pel\u00edculas", onBackToMenu)
    }
}
