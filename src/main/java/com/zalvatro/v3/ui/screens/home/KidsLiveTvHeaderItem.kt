/*
 * Renders the live TV screen header as a lazy list item, sized by a shared bounce scale, whose
 * back action switches the shared tab state to the menu.
 */
package com.zalvatro.v3.ui.screens.home

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

class KidsLiveTvHeaderItem(
    private val bounceScale: State<Float>,
    private val currentTab: MutableState<KidsTab>
) {

    companion object {
        fun selectMenuTab(tab: MutableState<KidsTab>) {
            tab.value = KidsTab.MENU
        }
    } // end companion object

    @Composable
    operator fun invoke(@Suppress("UNUSED_PARAMETER") scope: LazyItemScope) {
        KidsHeader(
            scale = bounceScale.value,
            title = "TV en Vivo",
            onBack = { selectMenuTab(currentTab) }
        )
    }
}
