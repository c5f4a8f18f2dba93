package com.zalvatro.v3.ui.screens.home

import P.Composer
import P.ComposerImpl
import P.MutableState
import com.zalvatro.v3.data.model.MovieCatalogItem
import x.LazyItemScope

class RecentMovieItemContent(private val items: List<MovieCatalogItem>, private val myListIds: Set<String>, private val selectedOverlayMovie: MutableState<ApiContent?>) : (LazyItemScope, Int, Composer, Int) -> Unit {
    override fun invoke(scope: LazyItemScope, index: Int, composer: Composer, changed: Int) {
        val impl = composer as ComposerImpl
        var dirty = changed
        if ((changed and 6) == 0) {
            dirty = (if (impl.f(scope)) 4 else 2) or changed
        }
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (impl.d(index)) 32 else 16)
        }
        // Nothing changed since the last composition: skip this group
        if ((dirty and 0x93) == 146 && impl.G()) {
            impl.X()
            return
        }
        val item = items[index]
        impl.d0(1298765731)
        // Membership is tested by cve, so myListIds must hold cve values.
        val inMyList = myListIds.contains(item.cve)
        impl.d0(-650838946)
        val itemChanged = impl.h(item)
        var onClick = impl.R()
        // The handler is rebuilt when the item changes, so a click never opens the previous movie.
        if (itemChanged || onClick == Composer.Empty) {
            onClick = RecentMovieSelectAction(item, selectedOverlayMovie)
            impl.o0(onClick)
        }
        impl.q(false)
        @Suppress("UNCHECKED_CAST")
        KidsContentCard(item, "movie", index, inMyList, onClick as () -> Unit, impl, 0x30 or (((dirty and 0x7e) shl 3) and 0x380))
        impl.q(false)
    }
}
