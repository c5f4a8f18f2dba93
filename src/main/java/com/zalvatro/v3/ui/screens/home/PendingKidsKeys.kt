package com.zalvatro.v3.ui.screens.home

// TEMPORARY (catalog branch alone): plain stand-ins of the kids area's lazy keys that
// IndexedCatalogLambda reaches, so that the search rows build before the kids branch lands. Delete this
// file when the kids branch is merged.

import com.zalvatro.v3.data.model.MovieCatalogItem

object `KidsCatalogScreenKt$KidsCatalogScreen$3$3$1$2` {
    @JvmStatic
    fun recentMovieKey(index: Int, item: MovieCatalogItem): Any = "recent_movie_${index}_${item.cve}"
}

object `KidsCatalogScreenKt$KidsCatalogScreen$3$4$1$2` {
    @JvmStatic
    fun recentSerieKey(index: Int, item: MovieCatalogItem): Any = "recent_serie_${index}_${item.cve}"
}
