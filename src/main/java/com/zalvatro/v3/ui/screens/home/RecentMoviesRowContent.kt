package com.zalvatro.v3.ui.screens.home

import P.Composer
import P.ComposerImpl
import P.MutableState
import com.zalvatro.v3.data.model.MovieCatalogItem
import x.LazyItemScope
import x.LazyListScope

class RecentMoviesRowContent(private val recentMovies: List<MovieCatalogItem>, private val myListIds: Set<String>, private val selectedOverlayMovie: MutableState<ApiContent?>) : (LazyItemScope, Composer, Int) -> Unit {
    override fun invoke(scope: LazyItemScope, composer: Composer, changed: Int) {
        val impl = composer as ComposerImpl
        // Nothing changed since the last composition: skip this group
        if ((changed and 0x11) == 16 && impl.G()) {
            impl.X()
            return
        }
        val spacing = w.i_2.g(14f)
        val horizontal = 40f
        val padding = w.G_2(horizontal, 8f, horizontal, 16f)
        impl.d0(1972956957)
        // The non-short-circuit `or` makes both checks run every time. A new selectedOverlayMovie
        // alone reuses the old row content.
        val argsChanged = impl.h(recentMovies) or impl.h(myListIds)
        var rowContent = impl.R()
        if (argsChanged || rowContent == Composer.Empty) {
            rowContent = KidsCatalogItemLambda(recentMovies, myListIds, selectedOverlayMovie)
            impl.o0(rowContent)
        }
        impl.q(false)
        @Suppress("UNCHECKED_CAST")
        p.n_2.c(null, null, padding, spacing, null, null, false, rowContent as (LazyListScope) -> Unit, impl, 24576, 235)
    }
}
