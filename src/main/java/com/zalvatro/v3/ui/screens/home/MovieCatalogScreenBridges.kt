/*
 * Compiles these top-level functions into the class MovieCatalogScreenKt, the name Java callers
 * use. Key builders give lazy-list keys for category rows, cards, years and letters. Small
 * wrappers forward to loadCatalog, the view model and the play handlers, returning Unit as Any.
 * The filter-tab objects switch CatalogFilter and clear the sub-choices that no longer apply.
 */
@file:JvmName("MovieCatalogScreenKt")

package com.zalvatro.v3.ui.screens.home

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.MutableState
import com.zalvatro.v3.data.model.ApiContent
import com.zalvatro.v3.data.model.MovieCatalogCategory
import com.zalvatro.v3.data.model.MovieCatalogItem
import com.zalvatro.v3.data.model.MovieCatalogResponse
import com.zalvatro.v3.data.model.Subsection
import com.zalvatro.v3.viewmodel.HomeViewModel
import kotlinx.coroutines.CoroutineScope

// The functions the Java lambda classes of this package call on MovieCatalogScreenKt (the screen
// itself is in MovieCatalogScreenUi.kt): they hold the lambda's body.

/** Lazy key of a category row. */
fun categoryItemKey(index: Int, category: MovieCatalogCategory): Any = "cat_${index}_${category.cve}"

/** Lazy key and focus key of a card: "catalog_<category>_<position>_<cve>". */
fun catalogItemKey(categoryIndex: Int, position: Int, item: MovieCatalogItem): Any =
    "catalog_${categoryIndex}_${position}_${item.cve}"

/**
 * Returns Unit typed as Any so a Java caller receives an Object.
 */
fun catalogToggleMyList(homeViewModel: HomeViewModel, content: ApiContent): Any {
    homeViewModel.toggleMyList(content)
    return Unit
}

fun reloadCatalog(catalog: MutableState<MovieCatalogResponse?>, scope: CoroutineScope, subsection: Subsection): Any {
    // loadCatalog only launches a coroutine, so this returns before the catalogue arrives.
    loadCatalog(catalog, scope, subsection)
    return Unit
}

/** Movie play: closes the overlay and opens the player at [position] seconds. */
fun playCatalogMovie(
    onNavigateToPlayer: (String) -> Unit,
    movie: ApiContent,
    selectedOverlayMovie: MutableState<ApiContent?>,
    url: String,
    position: Long
): Any = openMoviePlayer(onNavigateToPlayer, movie, selectedOverlayMovie, url, position)

/** Episode play: closes the overlay and opens the player at [position] ms with the episode. */
@JvmName("handlePlayRequest")
fun catalogHandlePlayRequest(
    onNavigateToPlayer: (String) -> Unit,
    movie: ApiContent,
    selectedOverlayMovie: MutableState<ApiContent?>,
    url: String,
    position: Long,
    season: String,
    episode: String,
    epName: String
): Any = handlePlayRequest(onNavigateToPlayer, movie, selectedOverlayMovie, url, position, season, episode, epName)

/** The filter tabs: each clears the choice of the filters it leaves. */
object CatalogFilterTabs {
    @JvmStatic
    fun selectCategoryFilter(filter: MutableState<CatalogFilter>, selectedYear: MutableState<String?>, selectedLetter: MutableState<String?>): Any {
        // Category mode drops both the year and the letter. Returning to YEAR or ABC therefore
        // starts with no choice, showing the newest-first or A-Z list.
        filter.value = CatalogFilter.CATEGORY
        selectedYear.value = null
        selectedLetter.value = null
        return Unit
    }

    @JvmStatic
    fun selectYearFilter(filter: MutableState<CatalogFilter>, selectedLetter: MutableState<String?>): Any {
        // Only the letter is cleared, so tapping Año again keeps a year already picked.
        filter.value = CatalogFilter.YEAR
        selectedLetter.value = null
        return Unit
    }

    @JvmStatic
    fun selectAbcFilter(filter: MutableState<CatalogFilter>, selectedYear: MutableState<String?>): Any {
        // The year is cleared, but a letter already picked stays.
        filter.value = CatalogFilter.ABC
        selectedYear.value = null
        return Unit
    }
}

/** The year chips. */
object CatalogYearRow {
    @JvmStatic
    fun buildYearRow(years: List<String>, selectedYear: MutableState<String?>, lazyRow: LazyListScope): Any {
        // Keys are "year_<year>", so the list must hold distinct years or Compose rejects the
        // repeated key. Clicking a chip sets that year. Clicking the selected chip again leaves it
        // set, since nothing here resets the choice to null.
        lazyRow.items(years, key = { yearKey(it) }) { year ->
            SubFilterChip(year, selectedYear.value == year, { selectedYear.value = year })
        }
        return Unit
    }

    @JvmStatic
    fun yearKey(year: String): Any = "year_$year"
}

/** The letter chips (LetterRowItem.kt holds the same row for its own use). */
object CatalogLetterRow {
    @JvmStatic
    fun buildLetterRow(letters: List<String>, selectedLetter: MutableState<String?>, lazyRow: LazyListScope): Any {
        // Follows the same rules as the year row, with "letter_<letter>" keys.
        lazyRow.items(letters, key = { letterKey(it) }) { letter ->
            SubFilterChip(letter, selectedLetter.value == letter, { selectedLetter.value = letter })
        }
        return Unit
    }

    @JvmStatic
    fun letterKey(letter: String): Any = "letter_$letter"
}
