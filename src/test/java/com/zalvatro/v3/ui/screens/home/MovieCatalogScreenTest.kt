/*
 * Drives the movie catalogue screen through MainActivity at a television size and checks four
 * things: its category rows, the year and letter filters, playback, a return that reuses the cache
 * and the empty state after a failed load. Each test starts at Screen.MovieCatalog with a
 * Subsection whose last field is the catalogue path the stub server answers. Assertions then go
 * through on-screen text. The cache test counts the request log that startAt returns, and the
 * failure test reads CatalogCache by that path.
 */
package com.zalvatro.v3.ui.screens.home

import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import com.zalvatro.v3.MainActivity
import com.zalvatro.v3.Screen
import com.zalvatro.v3.data.model.Subsection
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w960dp-h540dp-land-television")
class MovieCatalogScreenTest {
    @get:Rule
    val rule = createAndroidComposeRule<MainActivity>()

    /**
     * Builds a movie subsection whose catalogue path carries the given cve, so each test reaches
     * its own catalogue; for example "11" gives catalogo.php?cve=11.
     */
    private fun subsection(cve: String) = Subsection(cve, "Películas", "", "movie", 1, "catalogo.php?cve=$cve")

    @Test
    fun catalogueShowsCategoryRowsFiltersByYearAndLetterAndPlays() {
        rule.startAt(Screen.MovieCatalog(subsection("11")))
        rule.waitForText("Alerta Roja")
        rule.onNodeWithText("Acción").assertExists()
        rule.onNodeWithText("Drama").assertExists()
        // This title must not be among this catalogue's rows.
        rule.onNodeWithText("Casa de Papel").assertDoesNotExist()
        rule.click("Año")
        rule.click("2004")
        rule.onNodeWithText("Mar Adentro").assertExists()
        rule.onNodeWithText("Alerta Roja").assertDoesNotExist()
        rule.click("A-Z")
        rule.click("Z")
        rule.onNodeWithText("Zona de Riesgo").assertExists()
        rule.onNodeWithText("Mar Adentro").assertDoesNotExist()
        rule.clickCard("Zona de Riesgo")
        rule.click("Reproducir")
        // Playback replaces the catalogue, so the title leaves the screen.
        rule.waitForText("Zona de Riesgo", present = false)
    }

    @Test
    fun returningShowsTheCachedCatalogueWithoutLoadingAgainFocusedOnTheLastCard() {
        val server = rule.startAt(Screen.MovieCatalog(subsection("12")))
        rule.clickCard("Oscuro Norte")
        rule.pressBack()
        // Counts fetches of this catalogue after the first visit. The second visit must not add to
        // this number, which shows the catalogue came from the cache.
        val loads = server.requests.count { it.contains("catalogo.php?cve=12") }
        rule.startAt(Screen.Home)
        rule.startAt(Screen.MovieCatalog(subsection("12")))
        rule.waitForText("Oscuro Norte")
        assertEquals(loads, server.requests.count { it.contains("catalogo.php?cve=12") })
        // The card that was clicked last must hold focus again once the screen returns.
        rule.waitUntil(5_000) {
            rule.onAllNodesWithContentDescription("Oscuro Norte").fetchSemanticsNodes().any { it.config.getOrNull(SemanticsProperties.Focused) == true }
        }
    }

    @Test
    fun aFailedLoadShowsTheEmptyStateAndIsNotCached() {
        rule.startAt(Screen.MovieCatalog(Subsection("99", "Otra", "", "movie", 3, "no_such_catalogue.php")))
        rule.click("A-Z")
        rule.waitForText("No se encontraron resultados")
        // A failed load leaves no cache entry, so the next visit fetches again.
        assertEquals(null, CatalogCache.get("no_such_catalogue.php"))
    }
}
