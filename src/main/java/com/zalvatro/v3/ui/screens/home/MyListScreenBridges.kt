/*
 * Builds the My List rows into a LazyListScope and holds the small actions that the screen's
 * callbacks run: toggling an item, forwarding movie and episode play requests, and clearing the
 * overlay selection. The file-level JvmName gives these top-level functions the JVM class name
 * MyListScreenKt. The rows and the dismiss actions share one MutableState, selectedOverlayMovie. A
 * card click writes the chosen item into it, and either dismiss function writes null back. Every
 * public function returns Unit typed as Any.
 */
@file:JvmName("MyListScreenKt")

package com.zalvatro.v3.ui.screens.home

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Text
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.zalvatro.v3.data.model.ApiContent
import com.zalvatro.v3.viewmodel.HomeViewModel

// The functions the Java lambda classes of this package call on MyListScreenKt (the screen
// itself is in MyListScreenUi.kt): they hold the lambda's body.

/** The list's rows: its empty message, or the movie row and then the series row. */
fun buildMyListRows(
    movies: List<ApiContent>,
    series: List<ApiContent>,
    onBack: () -> Unit,
    myList: State<List<ApiContent>>,
    homeViewModel: HomeViewModel,
    selectedOverlayMovie: MutableState<ApiContent?>,
    scope: LazyListScope
): Any {
    // The empty test is on the whole list, not on the filtered lists, so a non-empty list whose
    // items are in neither movies nor series adds no item at all.
    if (myList.value.isEmpty()) {
        scope.item(content = ComposableSingletonsMyListScreenKt.emptyListMessage)
    } else {
        // Each row is added only when its own list has items. Movies get MyListInvoker with 0 and
        // series with 1, and movies are always added first.
        if (movies.isNotEmpty()) MyListInvoker(movies, homeViewModel, selectedOverlayMovie, 0).invoke(scope)
        if (series.isNotEmpty()) MyListInvoker(series, homeViewModel, selectedOverlayMovie, 1).invoke(scope)
    }
    return Unit
}

/**
 * This always returns Unit after handing content to homeViewModel.toggleMyList.
 */
fun myListToggleEntry(homeViewModel: HomeViewModel, content: ApiContent): Any {
    homeViewModel.toggleMyList(content)
    return Unit
}

/** Movie play: closes the overlay and opens the player at [position] seconds. */
fun playMyListMovie(
    onNavigateToPlayer: (String) -> Unit,
    movie: ApiContent,
    selectedOverlayMovie: MutableState<ApiContent?>,
    url: String,
    position: Long
): Any = openMoviePlayer(onNavigateToPlayer, movie, selectedOverlayMovie, url, position)

/** Episode play: closes the overlay and opens the player at [position] ms with the episode. */
@JvmName("handlePlayRequest")
fun myListHandlePlayRequest(
    onNavigateToPlayer: (String) -> Unit,
    movie: ApiContent,
    selectedOverlayMovie: MutableState<ApiContent?>,
    url: String,
    position: Long,
    season: String,
    episode: String,
    epName: String
): Any = handlePlayRequest(onNavigateToPlayer, movie, selectedOverlayMovie, url, position, season, episode, epName)

/**
 * Both dismiss functions clear the selection in the same way, and on the JVM they go by the names
 * given in their JvmName annotations.
 */
@JvmName("dismissSeriesOverlay")
fun myListDismissSeriesOverlay(selectedOverlayMovie: MutableState<ApiContent?>): Any {
    selectedOverlayMovie.value = null
    return Unit
}

@JvmName("dismissMovieOverlay")
fun myListDismissMovieOverlay(selectedOverlayMovie: MutableState<ApiContent?>): Any {
    selectedOverlayMovie.value = null
    return Unit
}

/** One section of My List: its title and count, then a row of cards that open the overlay. */
private fun myListRow(
    title: String,
    items: List<ApiContent>,
    homeViewModel: HomeViewModel,
    selectedOverlayMovie: MutableState<ApiContent?>,
    key: (ApiContent) -> Any,
    scope: LazyListScope
) {
    // The header and the cards sit in one scope item, so they scroll as a single entry of the
    // outer list. The header puts two spaces before the count, as in "Series  4".
    scope.item {
        Text("$title  ${items.size}", color = Color.White, fontSize = 18.sp, fontWeight = FontWeight.Bold)
        LazyRow(
            horizontalArrangement = Arrangement.spacedBy(16.dp),
            contentPadding = PaddingValues(start = 8.dp, top = 16.dp, end = 40.dp, bottom = 16.dp)
        ) {
            // Clicking a card stores that item in selectedOverlayMovie. The progress is null when
            // getMovieProgress has nothing for the id.
            items(items, key = key) { movie ->
                MyListMovieCard(movie, homeViewModel.getMovieProgress(movie.id)?.progressPercent, onClick = { selectedOverlayMovie.value = movie })
            }
        }
    }
}

object MyListMovieRow {
    @JvmStatic
    fun buildMovieRow(movies: List<ApiContent>, homeViewModel: HomeViewModel, selectedOverlayMovie: MutableState<ApiContent?>, scope: LazyListScope): Any {
        myListRow("Películas", movies, homeViewModel, selectedOverlayMovie, { movieItemKey(it) }, scope)
        return Unit
    }

    /**
     * The prefix keeps these keys apart from the series row, so id 7 gives "mylist_movie_7" here
     * and "mylist_serie_7" there. Two movies with the same id still collide within this row.
     */
    @JvmStatic
    fun movieItemKey(movie: ApiContent): Any = "mylist_movie_${movie.id}"
}

object MyListSeriesRow {
    @JvmStatic
    fun buildSerieRow(series: List<ApiContent>, homeViewModel: HomeViewModel, selectedOverlayMovie: MutableState<ApiContent?>, scope: LazyListScope): Any {
        myListRow("Series", series, homeViewModel, selectedOverlayMovie, { serieItemKey(it) }, scope)
        return Unit
    }

    @JvmStatic
    fun serieItemKey(serie: ApiContent): Any = "mylist_serie_${serie.id}"
}
