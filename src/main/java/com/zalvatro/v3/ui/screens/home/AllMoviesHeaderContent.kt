package com.zalvatro.v3.ui.screens.home

import P.Composer
import P.ComposerImpl
import P.MutableState
import com.zalvatro.v3.data.model.MovieCatalogItem
import x.LazyItemScope

class AllMoviesHeaderContent(private val movieItems: MutableState<List<MovieCatalogItem>>) : (LazyItemScope, Composer, Int) -> Unit {
    override fun invoke(scope: LazyItemScope, composer: Composer, changed: Int) {
        // Nothing changed since the last composition: skip this group
        if ((changed and 0x11) == 16) {
            val impl = composer as ComposerImpl
            if (impl.G()) {
                impl.X()
                return
            }
        }
        // The subtitle counts movieItems.value, e.g. 12 items give "12 pelis para disfrutar".
        KidsSectionHeader(android.support.v4.media.session.b_2.B(), "Todas las Pel\u00edculas", movieItems.value.size.toString() + " pelis para disfrutar", KidsColors.moviesGradient, composer, 48)
    }
}
