package com.zalvatro.v3.ui.screens.home

import P.Composer
import P.ComposerImpl
import P.MutableState
import P.State
import x.LazyItemScope

/**
 * Header with the fixed "Películas" title; its back action always switches currentTab to
 * KidsTab.MENU.
 */
class KidsHeaderContent(private val bounceScale: State<Float>, private val currentTab: MutableState<KidsTab>) : (LazyItemScope, Composer, Int) -> Unit {
    override fun invoke(scope: LazyItemScope, composer: Composer, changed: Int) {
        val impl = composer as ComposerImpl
        // Nothing changed since the last composition: skip this group
        if ((changed and 0x11) == 16 && impl.G()) {
            impl.X()
            return
        }
        val scale = bounceScale.value
        impl.d0(1972939434)
        var onBackToMenu = impl.R()
        // The back lambda captures only currentTab, so it is built once, while the value is
        // Composer.Empty, and reused after.
        if (onBackToMenu == Composer.Empty) {
            onBackToMenu = { currentTab.value = KidsTab.MENU }
            impl.o0(onBackToMenu)
        }
        impl.q(false)
        @Suppress("UNCHECKED_CAST")
        KidsHeader(scale, "Pel\u00edculas", onBackToMenu as () -> Unit, impl, 432)
    }
}
