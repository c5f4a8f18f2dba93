package com.zalvatro.v3.ui.screens.home

// TEMPORARY (catalog branch alone): see PendingFromOtherAreas.kt. The kids area writes these.

import com.zalvatro.v3.data.model.MovieCatalogItem

object `KidsCatalogScreenKt$KidsCatalogScreen$3$3$1$2` {
    @JvmStatic
    fun recentMovieKey(index: Int, item: MovieCatalogItem): Any = "recent_movie_${index}_${item.cve}"
}

object `KidsCatalogScreenKt$KidsCatalogScreen$3$4$1$2` {
    @JvmStatic
    fun recentSerieKey(index: Int, item: MovieCatalogItem): Any = "recent_serie_${index}_${item.cve}"
}
