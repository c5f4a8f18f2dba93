/*
 * Tests the kids area, started from AppNavigation at Screen.Kids with a kids session, against the
 * stub server. Native graphics let the window be drawn to a bitmap. KidsCache holds the kids
 * movie, series and live TV lists for the whole process, so each test empties it first. Tests that
 * reprogram the stub's series or movie answers get the normal handlers back afterwards. Player
 * starts are detected by counting GET requests for the stub's clip before and after the action.
 */
package com.zalvatro.v3.ui.screens.home

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import androidx.activity.compose.setContent
import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.zalvatro.stubs.StubServer
import com.zalvatro.v3.AppNavigation
import com.zalvatro.v3.MainActivity
import com.zalvatro.v3.Screen
import com.zalvatro.v3.ui.theme.V3Theme
import com.zalvatro.v3.viewmodel.UserSession
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w960dp-h540dp-land-television")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class KidsCatalogScreenTest {
    @get:Rule
    val rule = createAndroidComposeRule<MainActivity>()
    /**
     * The shared server is also used to reprogram answers through on and to read the request log.
     */
    private val server = StubServer.shared()

    @Before
    fun emptyCache() {
        // Clearing the cache makes each test load the lists from the server instead of reusing an
        // earlier test's results.
        KidsCache.isLoaded = false
        KidsCache.movieItems = null
        KidsCache.seriesItems = null
        KidsCache.liveTvItems = null
    }

    @After
    fun serveSeriesAgain() {
        // Reinstalls the normal answers, because some tests replace them with a failing or delayed
        // handler.
        server.on("series_kids") { _, _ -> server.data("series_kids") }
        server.on("movies_kids") { _, _ -> server.data("movies_kids") }
    }

    /** The navigation at Screen.Kids, as a kids profile reaches it, with the menu shown. */
    private fun startKids() {
        rule.activity.homeViewModel.setUserSession(UserSession(profileId = "peques", profileName = "Peques"))
        rule.activity.setContent { V3Theme { AppNavigation(rule.activity, Screen.Kids) } }
        waitFor("Elige qué quieres ver")
    }

    /**
     * Waits up to 15 seconds, idling the main looper on each poll, until at least count nodes show
     * text.
     */
    private fun waitFor(text: String, count: Int = 1) = rule.waitUntil(15_000) {
        shadowOf(Looper.getMainLooper()).idle()
        rule.onAllNodesWithText(text).fetchSemanticsNodes().size >= count
    }

    private fun gone(text: String) = rule.waitUntil(15_000) {
        shadowOf(Looper.getMainLooper()).idle()
        rule.onAllNodesWithText(text).fetchSemanticsNodes().isEmpty()
    }

    /**
     * Clicks the first match and waits for the details overlay's "Reproducir" button.
     */
    private fun open(text: String) {
        rule.onAllNodesWithText(text)[0].performClick()
        waitFor("Reproducir")
    }

    private fun back() {
        rule.activity.onBackPressedDispatcher.onBackPressed()
        rule.waitForIdle()
    }

    /**
     * Counts only GET requests for the clip, so HEAD requests for it are left out.
     */
    private fun clipRequests() = server.requests.count { it.startsWith("GET /media/clip.mp4") }

    private fun playerFetchesTheClip(before: Int) = rule.waitUntil(15_000) {
        shadowOf(Looper.getMainLooper()).idle()
        clipRequests() > before
    }

    private fun requests(path: String) = server.requests.count { it.startsWith("GET /API/$path") }

    @Test
    fun menuCountsEachList() {
        startKids()
        // Two lists report three items and one reports two, as counted from the stub's data.
        rule.onAllNodesWithText("3 disponibles").assertCountEquals(2)
        rule.onNodeWithText("2 disponibles").assertExists()
    }

    @Test
    fun movieCardPlaysInThePlayerAndBackReturnsToKids() {
        startKids()
        rule.onNodeWithText("Películas").performClick()
        waitFor("El Globo Rojo")
        open("El Globo Rojo")
        val clips = clipRequests()
        rule.onNodeWithText("Reproducir").performClick()
        // The catalogue tab disappears once the player has replaced it.
        gone("Todas las películas")
        playerFetchesTheClip(clips)
        back()
        waitFor("Elige qué quieres ver")
    }

    @Test
    fun seriesCardShowsItsEpisodesAndPlaysOne() {
        startKids()
        rule.onNodeWithText("Series").performClick()
        waitFor("Los Exploradores")
        rule.onAllNodesWithText("Los Exploradores")[0].performClick()
        rule.waitUntil(15_000) {
            shadowOf(Looper.getMainLooper()).idle()
            rule.onAllNodesWithText("El mapa", substring = true).fetchSemanticsNodes().isNotEmpty()
        }
        rule.onNodeWithText("El mapa", substring = true).performClick()
        gone("Todas las series")
    }

    @Test
    fun channelPlaysInTheKidsLivePlayer() {
        startKids()
        rule.onNodeWithText("TV en Vivo").performClick()
        waitFor("Canal Peques")
        val clips = clipRequests()
        rule.onNodeWithText("Canal Peques").performClick()
        gone("Canal Peques")
        playerFetchesTheClip(clips)
    }

    @Test
    fun failingListLeavesOnlyThatListEmpty() {
        // A null answer makes only series_kids fail; the other counts are unchanged and the series
        // tab shows its empty message.
        server.on("series_kids") { _, _ -> null }
        startKids()
        rule.onAllNodesWithText("3 disponibles").assertCountEquals(2)
        rule.onAllNodesWithText("2 disponibles").assertCountEquals(0)
        rule.onNodeWithText("Series").performClick()
        waitFor("No hay series")
    }

    @Test
    fun listsLoadOncePerProcess() {
        startKids()
        // Records how many times movies_kids.php was requested. Setting the content again must
        // show the lists at once, with no loading text and no further request, because KidsCache
        // keeps them.
        val loads = requests("movies_kids.php")
        rule.activity.setContent { V3Theme { AppNavigation(rule.activity, Screen.Kids) } }
        rule.onAllNodesWithText("Cargando diversión...").assertCountEquals(0)
        waitFor("Elige qué quieres ver")
        assertEquals(loads, requests("movies_kids.php"))
    }

    @Test
    fun leavingWhileTheListsLoadLoadsThemOnTheNextVisit() {
        val answer = CountDownLatch(1)
        // Holds the movies answer until the latch opens or five seconds pass, which keeps the
        // screen in its loading state.
        server.on("movies_kids") { _, _ -> answer.await(5, TimeUnit.SECONDS); server.data("movies_kids") }
        rule.activity.homeViewModel.setUserSession(UserSession(profileId = "peques", profileName = "Peques"))
        rule.activity.setContent { V3Theme { AppNavigation(rule.activity, Screen.Kids) } }
        waitFor("Cargando diversión...")
        back()
        answer.countDown() // the left screen's load ends now
        waitFor("¿Quién está viendo?")
        // About half a second of idling lets the late answer arrive after the screen was left; the
        // next visit must still load the lists and count them.
        repeat(25) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) }
        server.on("movies_kids") { _, _ -> server.data("movies_kids") }
        startKids()
        rule.onAllNodesWithText("3 disponibles").assertCountEquals(2)
    }

    @Test
    fun openedTitlesFillTheRecentRow() {
        startKids()
        rule.onNodeWithText("Películas").performClick()
        waitFor("La Isla de los Piratas")
        // Before anything is opened, the title appears once, in the grid; after the first opening
        // it also appears in the recent row, giving two.
        rule.onAllNodesWithText("La Isla de los Piratas").assertCountEquals(1)
        open("La Isla de los Piratas")
        back()
        gone("Reproducir")
        rule.onAllNodesWithText("La Isla de los Piratas").assertCountEquals(2)
        // Opened again, it stays a single entry of the recent row.
        open("La Isla de los Piratas")
        back()
        gone("Reproducir")
        rule.onAllNodesWithText("La Isla de los Piratas").assertCountEquals(2)
    }

    @Test
    fun myListMarksTheCardWithTheStar() {
        startKids()
        rule.onNodeWithText("Películas").performClick()
        waitFor("El Globo Rojo")
        open("El Globo Rojo")
        rule.onNodeWithText("Mi Lista").performClick()
        back()
        gone("Reproducir")
        assertTrue(starShown("El Globo Rojo"))
        assertTrue(!starShown("Bosque de Papel"))
    }

    /** The yellow badge at the card's top end, a pixel inside its right edge. */
    private fun starShown(title: String): Boolean {
        val card = rule.onAllNodesWithText(title)[0].fetchSemanticsNode().boundsInRoot
        val view = rule.activity.window.decorView
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        // The offsets are in dp and converted with the density: 8 dp in from the right edge and 15
        // dp down from the top, e.g. 16 and 30 pixels at density 2.
        val dp = view.resources.displayMetrics.density
        val pixel = bitmap.getPixel((card.right - 8 * dp).toInt(), (card.top + 15 * dp).toInt())
        // Splits the ARGB pixel into its red, green and blue bytes; red above 200, green from 150
        // to 230 and blue under 100 counts as the yellow star.
        return (pixel shr 16 and 0xFF) > 200 && (pixel shr 8 and 0xFF) in 150..230 && (pixel and 0xFF) < 100
    }

    @Test
    fun backClosesTheOverlayThenTheTabThenLeaves() {
        startKids()
        rule.onNodeWithText("Películas").performClick()
        waitFor("El Globo Rojo")
        open("El Globo Rojo")
        // Back goes up three levels: it closes the details overlay, then leaves the tab for the
        // menu, then leaves for profile selection.
        back()
        gone("Reproducir")
        rule.onNodeWithText("Todas las películas").assertExists()
        back()
        waitFor("Elige qué quieres ver")
        back()
        waitFor("¿Quién está viendo?")
    }
}
