package com.zalvatro.v3.ui.screens.home

import androidx.compose.foundation.lazy.LazyListState
import com.zalvatro.v3.data.model.MovieCatalogItem

/**
 * The kids catalogue's lists, its recently opened titles and each tab's scroll position, kept for
 * the life of the process: KidsCatalogScreen loads the lists once and reuses them afterwards.
 */
object KidsCache {
    var isLoaded = false
    var movieItems: List<MovieCatalogItem>? = null
    var seriesItems: List<MovieCatalogItem>? = null
    var liveTvItems: List<KidsLiveTvItem>? = null

    private val recentMovieList = mutableListOf<MovieCatalogItem>()
    private val recentSeriesList = mutableListOf<MovieCatalogItem>()
    private val scrollStates = mutableMapOf<String, LazyListState>()

    /** Recently opened titles, the latest first ("Recién Visto"); a copy, so each read is a new list. */
    val recentMovies: List<MovieCatalogItem> get() = recentMovieList.toList()
    val recentSeries: List<MovieCatalogItem> get() = recentSeriesList.toList()

    /** One state per tab name ("movies", "series", "livetv"), created at the top once. */
    fun getScrollState(tab: String): LazyListState = scrollStates.getOrPut(tab) { LazyListState(0, 0) }

    /** Opening a title again moves it to the front instead of listing it twice. */
    fun addRecentMovie(item: MovieCatalogItem) {
        recentMovieList.removeAll { isSameMovieItem(item, it) }
        recentMovieList.add(0, item)
    }

    fun addRecentSeries(item: MovieCatalogItem) {
        recentSeriesList.removeAll { isSameSeriesItem(item, it) }
        recentSeriesList.add(0, item)
    }

    @JvmStatic
    fun isSameMovieItem(item: MovieCatalogItem, other: MovieCatalogItem): Boolean = other.cve == item.cve

    @JvmStatic
    fun isSameSeriesItem(item: MovieCatalogItem, other: MovieCatalogItem): Boolean = other.cve == item.cve
}
