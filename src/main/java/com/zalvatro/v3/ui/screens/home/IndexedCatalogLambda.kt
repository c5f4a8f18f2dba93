package com.zalvatro.v3.ui.screens.home

import com.zalvatro.v3.data.model.MovieCatalogItem

/**
 * The index is part of the key, so duplicate cve values still differ, e.g. "recent_movie_2_a".
 */
class IndexedCatalogLambda : (Int, MovieCatalogItem) -> Any {
    override fun invoke(index: Int, item: MovieCatalogItem): Any {
        return "recent_movie_" + index + "_" + item.cve
    }
}
