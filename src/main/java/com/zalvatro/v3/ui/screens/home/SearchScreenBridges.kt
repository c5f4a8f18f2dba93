@file:JvmName("SearchScreenKt")

package com.zalvatro.v3.ui.screens.home

import android.content.ActivityNotFoundException
import android.content.Intent
import android.speech.RecognizerIntent
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.ActivityResult
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import com.zalvatro.v3.data.model.ApiContent
import com.zalvatro.v3.viewmodel.HomeViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

// The functions the Java lambda classes of this package call on SearchScreenKt (the screen itself
// is in SearchScreenUi.kt): they hold the lambda's body.

/** A letter or digit key: appended to the query, which is searched again. */
fun appendKeyAndSearch(
    query: MutableState<String>,
    scope: CoroutineScope,
    isSearching: MutableState<Boolean>,
    searchJob: MutableState<Job?>,
    errorMessage: MutableState<String?>,
    results: MutableState<List<SearchResult>>,
    key: String
): Any {
    query.value += key
    performSearch(query, scope, isSearching, searchJob, errorMessage, results)
    return Unit
}

/** The delete key: drops the query's last character and searches again. */
fun deleteLastCharAndSearch(
    query: MutableState<String>,
    scope: CoroutineScope,
    isSearching: MutableState<Boolean>,
    searchJob: MutableState<Job?>,
    errorMessage: MutableState<String?>,
    results: MutableState<List<SearchResult>>
): Any {
    query.value = query.value.dropLast(1)
    performSearch(query, scope, isSearching, searchJob, errorMessage, results)
    return Unit
}

/** The space key. */
fun appendSpaceToQuery(
    query: MutableState<String>,
    scope: CoroutineScope,
    isSearching: MutableState<Boolean>,
    searchJob: MutableState<Job?>,
    errorMessage: MutableState<String?>,
    results: MutableState<List<SearchResult>>
): Any {
    query.value += " "
    performSearch(query, scope, isSearching, searchJob, errorMessage, results)
    return Unit
}

/** The clear key: empties the query and the results and stops a running search. */
@JvmName("clearSearchState")
fun searchClearState(query: MutableState<String>, searchJob: MutableState<Job?>, results: MutableState<List<SearchResult>>): Any {
    searchJob.value?.cancel()
    searchJob.value = null
    query.value = ""
    results.value = emptyList()
    return Unit
}

/** The result rows: series first, then movies, each under its title with its count. */
fun buildResultSections(
    series: ArrayList<SearchResult>,
    movies: ArrayList<SearchResult>,
    selectedOverlayMovie: MutableState<ApiContent?>,
    scope: LazyListScope
): Any {
    if (series.isNotEmpty()) {
        scope.item(key = "series_header") { SeriesSectionHeader(series)(this) }
        scope.item(key = "series_row") { SeriesRowItem(series, selectedOverlayMovie)(this) }
    }
    if (movies.isNotEmpty()) {
        scope.item(key = "movies_header") { MoviesSectionHeader(movies)(this) }
        scope.item(key = "movies_row") { MoviesRowItem(movies, selectedOverlayMovie)(this) }
    }
    return Unit
}

@JvmName("clearSelectedContent")
fun searchClearSelectedContent(selectedOverlayMovie: MutableState<ApiContent?>): Any {
    selectedOverlayMovie.value = null
    return Unit
}

@JvmName("clearSelectedContentState")
fun searchClearSelectedContentState(selectedOverlayMovie: MutableState<ApiContent?>): Any {
    selectedOverlayMovie.value = null
    return Unit
}

/** Back: closes the open overlay first, else leaves the screen. */
@JvmName("dismissContentOrBack")
fun searchDismissContentOrBack(onBack: () -> Unit, selectedOverlayMovie: MutableState<ApiContent?>): Any {
    if (selectedOverlayMovie.value != null) selectedOverlayMovie.value = null else onBack()
    return Unit
}

@JvmName("pressSearchKey")
fun searchPressKey(onKey: (String) -> Unit, key: String): Any {
    onKey(key)
    return Unit
}

/** Opens the speech recognizer; its text comes back to the screen's launcher callback. */
@JvmName("startVoiceSearch")
fun searchStartVoice(launcher: ManagedActivityResultLauncher<Intent, ActivityResult>, isListening: MutableState<Boolean>): Any {
    val intent = Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH)
        .putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM)
        .putExtra(RecognizerIntent.EXTRA_LANGUAGE, "es-ES")
        .putExtra(RecognizerIntent.EXTRA_PROMPT, "Di el nombre de una película o serie")
    isListening.value = true
    try {
        launcher.launch(intent)
    } catch (e: ActivityNotFoundException) {
        isListening.value = false
    }
    return Unit
}

@JvmName("startVoiceSearchFromMic")
fun searchStartVoiceFromMic(launcher: ManagedActivityResultLauncher<Intent, ActivityResult>, isListening: MutableState<Boolean>): Any =
    searchStartVoice(launcher, isListening)

fun searchToggleMyList(homeViewModel: HomeViewModel, content: ApiContent): Any {
    homeViewModel.toggleMyList(content)
    return Unit
}

/** Movie play: closes the overlay and opens the player at [position] seconds. */
fun playSearchMovie(
    onNavigateToPlayer: (String) -> Unit,
    movie: ApiContent,
    selectedOverlayMovie: MutableState<ApiContent?>,
    url: String,
    position: Long
): Any = openMoviePlayer(onNavigateToPlayer, movie, selectedOverlayMovie, url, position)

/** Episode play: closes the overlay and opens the player at [position] ms with the episode. */
@JvmName("handlePlayRequest")
fun searchHandlePlayRequest(
    onNavigateToPlayer: (String) -> Unit,
    movie: ApiContent,
    selectedOverlayMovie: MutableState<ApiContent?>,
    url: String,
    position: Long,
    season: String,
    episode: String,
    epName: String
): Any = handlePlayRequest(onNavigateToPlayer, movie, selectedOverlayMovie, url, position, season, episode, epName)

/** The series row's builder and keys (SeriesRowItem holds them). */
object SearchSeriesRow {
    @JvmStatic
    fun buildLazyRow(list: List<SearchResult>, selectedOverlayMovie: MutableState<ApiContent?>, scope: LazyListScope): Any {
        SeriesRowItem.buildLazyRow(list, selectedOverlayMovie, scope)
        return Unit
    }

    @JvmStatic
    fun serieItemKey(i: Int, item: SearchResult): Any = SeriesRowItem.serieItemKey(i, item)
}

/** The movie row's builder and keys (MoviesRowItem holds them). */
object SearchMoviesRow {
    @JvmStatic
    fun buildLazyRow(list: List<SearchResult>, selectedOverlayMovie: MutableState<ApiContent?>, scope: LazyListScope): Any {
        MoviesRowItem.buildLazyRow(list, selectedOverlayMovie, scope)
        return Unit
    }

    @JvmStatic
    fun movieItemKey(i: Int, item: SearchResult): Any = MoviesRowItem.movieItemKey(i, item)
}
