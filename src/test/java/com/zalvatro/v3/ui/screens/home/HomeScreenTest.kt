/*
 * Tests the home screen behind activation against the stub server. It runs either the whole
 * AppNavigation at Home or HomeScreen alone, whose two route callbacks append to routes. A @Before
 * step gives the activity's HomeViewModel a session with an account PIN, which the PIN-protected
 * section and the settings screen read. idle advances simulated time and waits for Compose, and
 * waitFor repeats that until the text appears, for up to 20 seconds.
 */
package com.zalvatro.v3.ui.screens.home

import android.os.Looper
import androidx.activity.compose.setContent
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextReplacement
import com.zalvatro.stubs.StubServer
import com.zalvatro.v3.AppNavigation
import com.zalvatro.v3.MainActivity
import com.zalvatro.v3.Screen
import com.zalvatro.v3.data.model.ApiContent
import com.zalvatro.v3.ui.theme.V3Theme
import com.zalvatro.v3.viewmodel.UserSession
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Home behind activation: started from the navigation with a profile's session. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w960dp-h540dp-land-television")
class HomeScreenTest {
    @get:Rule
    val rule = createAndroidComposeRule<MainActivity>()
    /**
     * Routes that HomeScreen passes to either of its callbacks, in order; only showHome fills this
     * list.
     */
    private val routes = mutableListOf<String>()

    @Before
    fun session() {
        rule.activity.homeViewModel.setUserSession(
            UserSession(profileId = "home-test", profileName = "Ana", username = "user1", expirationDate = "2030-01-01", accountPin = "1234")
        )
    }

    /**
     * Advances the main looper's clock by the given seconds so timers and delayed posts fire, then
     * lets Compose settle.
     */
    private fun idle(seconds: Long = 1) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))
        rule.waitForIdle()
    }

    private fun waitFor(text: String) {
        rule.waitUntil(20_000) { idle(); rule.onAllNodes(hasText(text)).fetchSemanticsNodes().isNotEmpty() }
    }

    /** The app's navigation at Home. */
    private fun showNavigation() {
        // setContent replaces whatever the rule's activity showed; the appearance of "Estrenos" is
        // taken to mean home has loaded.
        rule.runOnUiThread { rule.activity.setContent { V3Theme { AppNavigation(rule.activity, Screen.Home) } } }
        waitFor("Estrenos")
    }

    /** HomeScreen alone, its routes recorded. */
    private fun showHome() {
        rule.runOnUiThread { rule.activity.setContent { V3Theme { HomeScreen({ routes += it }, { routes += it }, homeViewModel = rule.activity.homeViewModel) } } }
        waitFor("Estrenos")
    }

    @Test
    fun homeShowsTheServersDataAndAMoviesDetailsAddToMyListThenBackAsksToExit() {
        showNavigation()
        rule.onNodeWithText("DESTACADO DE HOY").assertExists()
        rule.onNodeWithText("Estrenos").assertExists()
        rule.onNodeWithContentDescription("Alerta Roja").performClick()
        idle()
        rule.onNodeWithText("Mi Lista").performClick()
        idle()
        // Adding from the details marks id "501" in My List, and the button turns into "Quitar".
        assertTrue(rule.activity.homeViewModel.isInMyList("501"))
        rule.onNodeWithText("Quitar").assertExists()
        // The first back closes the details; the second back, on home, opens the exit prompt,
        // whose "Salir" finishes the activity.
        rule.runOnUiThread { rule.activity.onBackPressedDispatcher.onBackPressed() }
        idle()
        rule.onNodeWithText("Reproducir").assertDoesNotExist()
        rule.runOnUiThread { rule.activity.onBackPressedDispatcher.onBackPressed() }
        idle()
        rule.onNodeWithText("Salir").performClick()
        idle()
        assertTrue(rule.activity.isFinishing)
    }

    @Test
    fun menuSectionsLeadToTheirRoutesAndAPinSectionRefusesAWrongPin() {
        showHome()
        // The first two sections navigate straight away, but Radio asks for the PIN, so only two
        // routes exist until the PIN is accepted.
        rule.onNodeWithContentDescription("Películas y Series").performClick()
        rule.onNodeWithContentDescription("TV en Vivo").performClick()
        rule.onNodeWithContentDescription("Radio").performClick()
        idle()
        rule.onNode(hasSetTextAction()).performTextReplacement("0000")
        rule.onNodeWithText("Aceptar").performClick()
        idle()
        rule.onNodeWithText("PIN incorrecto").assertExists()
        // Routes carry their server path URL-encoded, e.g. "canales.php?tipo=tv" becomes
        // "canales.php%3Ftipo%3Dtv".
        assertEquals(listOf("section/s1", "livetv/canales.php%3Ftipo%3Dtv"), routes)
        // The session's accountPin 1234 opens the section.
        rule.onNode(hasSetTextAction()).performTextReplacement("1234")
        rule.onNodeWithText("Aceptar").performClick()
        idle()
        assertEquals("livetv/canales.php%3Ftipo%3Dradio", routes.last())
    }

    @Test
    fun settingsShowTheSessionAndChangeProfileLeadsToProfileSelection() {
        showNavigation()
        rule.onNodeWithContentDescription("Configuración").performClick()
        idle()
        rule.onNodeWithText("user1").assertExists()
        rule.onNodeWithText("2030-01-01").assertExists()
        // The settings screen shows the installed version name as read from the package manager.
        rule.onNodeWithText(rule.activity.packageManager.getPackageInfo(rule.activity.packageName, 0).versionName!!).assertExists()
        // Clicking the profile name is the change-profile action, which leads to the profile
        // selection screen.
        rule.onNodeWithText("Ana").performClick()
        rule.waitUntil(10_000) { idle(); rule.onAllNodes(hasText("¿Quién está viendo?")).fetchSemanticsNodes().isNotEmpty() }
    }

    @Test
    fun continueWatchingResumesAtItsProgressAndASeriesGroupsItsEpisodesBySeason() {
        val vm = rule.activity.homeViewModel
        val movie = ApiContent(id = "501", titulo = "Alerta Roja", url_video = "http://x/v.mp4")
        val serie = ApiContent(id = "601", type = "serie", titulo = "Casa de Papel")
        // Progress is saved on the UI thread before home is shown, so the continue row appears on
        // the first load.
        rule.runOnUiThread {
            vm.saveWatchProgress(movie, 125_000, 1_000_000)
            vm.saveWatchProgress(serie, 150_000, 1_000_000, "1", "2", "La entrada", "http://x/e2.mp4")
        }
        showHome()
        rule.onNodeWithText("Seguir Viendo").assertExists()
        rule.onAllNodesWithContentDescription("Alerta Roja")[0].performClick()
        idle()
        // 125000 ms is 2 minutes 5 seconds, shown as "Continuar 2m"; the route keeps the exact
        // milliseconds and the encoded video url.
        rule.onNodeWithText("Continuar 2m").performClick()
        idle()
        assertEquals("player/501/125000?url=http%3A%2F%2Fx%2Fv.mp4", routes.last())

        rule.onAllNodesWithContentDescription("Casa de Papel")[0].performClick()
        // Waits until the series' episode list, grouped by season, has loaded from the server.
        rule.waitUntil(20_000) { idle(); rule.onAllNodes(hasText("Temporada 2 · 1")).fetchSemanticsNodes().isNotEmpty() }
        rule.onNodeWithText("Temporada 1 · 2").assertExists()
        rule.onNodeWithText("S1E2 2m").performClick()
        idle()
        // A series route adds type, season, episode and the form-encoded episode name, so "La
        // entrada" becomes "La+entrada".
        assertEquals("player/601/150000?url=http%3A%2F%2Fx%2Fe2.mp4&type=serie&season=1&episode=2&epName=La+entrada", routes.last())
        rule.onAllNodesWithContentDescription("Casa de Papel")[0].performClick()
        rule.waitUntil(20_000) { idle(); rule.onAllNodes(hasText("T1 E1  El plan")).fetchSemanticsNodes().isNotEmpty() }
        rule.onNodeWithText("T1 E1  El plan").performClick()
        idle()
        // An episode with no saved progress starts at position 0.
        assertTrue(routes.last(), routes.last().startsWith("player/601/0?url=") && routes.last().endsWith("&season=1&episode=1&epName=El+plan"))
    }

    @Test
    fun aSectionWithSubsectionsOpensItsSelectorThenTheChosenCatalogue() {
        showNavigation()
        rule.onNodeWithContentDescription("Películas y Series").performClick()
        idle()
        rule.onNodeWithText("Selecciona una categoría").assertExists()
        // by their order, not the server's
        assertTrue(rule.onNodeWithText("Películas").fetchSemanticsNode().boundsInRoot.top <
            rule.onNodeWithText("Series y Novelas").fetchSemanticsNode().boundsInRoot.top)
        rule.onNodeWithText("Películas").performClick()
        idle()
        // Choosing a subsection closes the selector and leaves home for that catalogue.
        rule.onNodeWithText("Selecciona una categoría").assertDoesNotExist()
        rule.onNodeWithText("Estrenos").assertDoesNotExist()
    }

    @Test
    fun aTrailerIsCheckedBeforeItPlaysBehindTheDetailsOpensFullScreenAndPlayLeavesHome() {
        showNavigation()
        rule.onAllNodesWithContentDescription("Bala Perdida").onLast().performClick()
        // Opening the last card with this description makes the details send a HEAD request for
        // the clip; the wait ends once the stub server has logged it.
        rule.waitUntil(20_000) { idle(); StubServer.shared().requests.any { it == "HEAD /media/clip.mp4" } }
        rule.onNodeWithText("Trailer").performClick()
        idle()
        // "Trailer" opens the trailer full screen, and "Cerrar" closes it back to the details.
        rule.onNodeWithText("Cerrar").performClick()
        idle()
        rule.onNodeWithText("Cerrar").assertDoesNotExist()
        rule.onNodeWithText("Reproducir").performClick()
        idle()
        // the player's screen replaces home
        rule.onNodeWithText("Estrenos").assertDoesNotExist()
    }

    companion object {
        @JvmStatic
        @BeforeClass
        fun startServer() {
            StubServer.shared()
        }
    }
}
