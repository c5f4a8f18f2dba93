/*
 * Drives the player screen through AppNavigation on MainActivity and reads the player's state from
 * the Media3 PlayerView found in the window's view tree. start() sets a profile, shows the given
 * Screen.Player or KidsLivePlayer and waits until the clip is ready. Keys go through
 * dispatchKeyEvent and Back through the activity's back dispatcher, both on the UI thread. The
 * tests check the start position, progress saved in homeViewModel, media keys, pausing the
 * activity, the track menu, the next-episode card and live kids playback, plus the pure formatTime
 * and nextEpisode helpers.
 */
package com.zalvatro.v3.ui.screens.player

import android.os.Looper
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import androidx.activity.compose.setContent
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.lifecycle.Lifecycle
import androidx.media3.common.C
import androidx.media3.common.Player
import androidx.media3.ui.PlayerView
import com.zalvatro.stubs.StubServer
import com.zalvatro.v3.AppNavigation
import com.zalvatro.v3.MainActivity
import com.zalvatro.v3.Screen
import com.zalvatro.v3.data.model.EpisodeData
import com.zalvatro.v3.data.model.SeasonGroup
import com.zalvatro.v3.ui.theme.V3Theme
import com.zalvatro.v3.viewmodel.UserSession
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The player through the navigation, started behind activation at Screen.Player or KidsLivePlayer. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w960dp-h540dp-land-television")
class PlayerScreenTest {
    @get:Rule
    val rule = createAndroidComposeRule<MainActivity>()

    /**
     * The stub server's clip, which the first test shows is 20 s long.
     */
    private val clip get() = StubServer.shared().mediaUrl("clip.mp4")

    private fun start(screen: Screen) {
        rule.activity.homeViewModel.setUserSession(UserSession(profileId = "p1", profileName = "Ana"))
        rule.activity.setContent { V3Theme { AppNavigation(rule.activity, screen) } }
        waitFor { player()?.playbackState == Player.STATE_READY }
        rule.waitForIdle()
    }

    /**
     * The media loads on ExoPlayer's threads, whose clock is Robolectric's: move it and Compose's
     * frames on about as fast as real time while waiting (the first load in a JVM also instruments
     * Media3's classes, slowly on a busy machine). Not waitUntil: its idling waits out the buffering
     * spinner's endless animation.
     */
    private fun waitFor(condition: () -> Boolean) {
        // A 60 s wall-clock limit. Each round moves Compose on by one frame and the looper by 20
        // ms, then sleeps 20 ms.
        val end = System.currentTimeMillis() + 60_000
        while (!condition()) {
            assertTrue("timed out", System.currentTimeMillis() < end)
            rule.mainClock.advanceTimeByFrame()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            Thread.sleep(20)
        }
    }

    /**
     * Null once the player view has left the window, which is how the tests tell that the player
     * closed.
     */
    private fun player(): Player? = findPlayerView(rule.activity.window.decorView)?.player

    /**
     * A depth-first search that returns the first PlayerView in the hierarchy.
     */
    private fun findPlayerView(view: View): PlayerView? = when (view) {
        is PlayerView -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { findPlayerView(view.getChildAt(it)) }
        else -> null
    }

    /**
     * Moves the looper on by whole seconds so playback advances, then waits for Compose to settle.
     */
    private fun idle(seconds: Long) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))
        rule.waitForIdle()
    }

    private fun key(code: Int, action: Int) {
        rule.runOnUiThread { rule.activity.dispatchKeyEvent(KeyEvent(action, code)) }
        rule.waitForIdle()
    }

    private fun back() {
        rule.runOnUiThread { rule.activity.onBackPressedDispatcher.onBackPressed() }
        rule.waitForIdle()
    }

    /**
     * A full press: a down event followed by an up event.
     */
    private fun press(code: Int) {
        key(code, KeyEvent.ACTION_DOWN)
        key(code, KeyEvent.ACTION_UP)
    }

    @Test
    fun playsTheMovieFromItsStartPositionAndSavesItOnLeaving() {
        start(Screen.Player(clip, "m1", 5_000L))
        // The duration, rounded down to whole seconds, is 20 s.
        assertEquals(20_000L, player()!!.duration / 1000 * 1000)
        idle(3)
        assertTrue(player()!!.isPlaying)
        // Playback starts at 5 s, so three more seconds reach at least 8 s.
        assertTrue(player()!!.currentPosition >= 8_000L)
        back()
        // Back closes the player. The progress saved on leaving is then at least 8 s of 20.
        assertEquals(null, player())
        val progress = rule.activity.homeViewModel.continueWatching.value.first { it.movieId == "m1" }
        assertTrue(progress.progressMs >= 8_000L)
        assertEquals(20_000L, progress.durationMs / 1000 * 1000)
    }

    @Test
    fun keysPlayPauseAndSeek() {
        start(Screen.Player(clip, "m1", 0L))
        press(KeyEvent.KEYCODE_MEDIA_PAUSE)
        assertFalse(player()!!.playWhenReady)
        press(KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE)
        assertTrue(player()!!.playWhenReady)
        press(KeyEvent.KEYCODE_MEDIA_PLAY) // Play only plays
        assertTrue(player()!!.playWhenReady)
        press(KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE)
        assertFalse(player()!!.playWhenReady)
        val before = player()!!.currentPosition
        // Fast forward shows +10s while held and has moved 10 s after release; rewind moves back
        // by the same amount.
        key(KeyEvent.KEYCODE_MEDIA_FAST_FORWARD, KeyEvent.ACTION_DOWN)
        rule.onNodeWithText("+10s").assertExists()
        key(KeyEvent.KEYCODE_MEDIA_FAST_FORWARD, KeyEvent.ACTION_UP)
        assertEquals(before + 10_000L, player()!!.currentPosition)
        key(KeyEvent.KEYCODE_MEDIA_REWIND, KeyEvent.ACTION_DOWN)
        key(KeyEvent.KEYCODE_MEDIA_REWIND, KeyEvent.ACTION_UP)
        assertEquals(before, player()!!.currentPosition)
        press(KeyEvent.KEYCODE_MEDIA_STOP)
        // Stop closes the player.
        assertEquals(null, player())
    }

    @Test
    fun pausingTheActivitySavesTheProgress() {
        start(Screen.Player(clip, "m2", 4_000L))
        // Moving to STARTED takes the activity through onPause. That pauses the player and saves
        // the 4 s start position.
        rule.activityRule.scenario.moveToState(Lifecycle.State.STARTED)
        assertFalse(player()!!.playWhenReady)
        assertEquals(4_000L, rule.activity.homeViewModel.getMovieProgress("m2")!!.progressMs / 1000 * 1000)
    }

    @Test
    fun trackMenuListsTheTracksAndSwitchesSubtitles() {
        start(Screen.Player(clip, "m1", 0L))
        rule.onNodeWithContentDescription("Audio y subtítulos").performClick()
        rule.onNodeWithText("Subtítulos").performClick()
        back() // closes the menu only
        rule.onNodeWithText("Subtítulos").assertDoesNotExist()
        assertTrue(player() != null)
        rule.onNodeWithContentDescription("Audio y subtítulos").performClick()
        rule.onNodeWithText("español").assertExists()
        // Activating subtitles flips the option's label. Deactivating them adds the text track
        // type to the disabled types.
        rule.onNodeWithText("Activar subtítulos").performClick()
        rule.waitUntil(5_000) { rule.onAllNodesWithText("Desactivar subtítulos").fetchSemanticsNodes().isNotEmpty() }
        rule.onNodeWithText("Desactivar subtítulos").performClick()
        assertTrue(C.TRACK_TYPE_TEXT in player()!!.trackSelectionParameters.disabledTrackTypes)
        rule.waitUntil(5_000) { rule.onAllNodesWithText("Activar subtítulos").fetchSemanticsNodes().isNotEmpty() }
    }

    @Test
    fun seriesNearItsEndOffersTheNextEpisodeAndPlaysItButNotAfterTheLast() {
        // Series 601, season 1, episode 2.
        start(Screen.Player(clip, "601", 0L, "serie", "1", "2", "La entrada"))
        // 20 s left: the card, once temporada.php has told that the next season follows
        waitFor { rule.onAllNodesWithText("Temp 1 • Ep 3").fetchSemanticsNodes().isNotEmpty() }
        val seasonLoads = { StubServer.shared().requests.count { it.contains("temporada.php?cve_serie=601") } }
        val asked = seasonLoads()
        // Enter on the card plays the next episode, season 2 episode 1.
        press(KeyEvent.KEYCODE_ENTER)
        waitFor { rule.onAllNodesWithText("T2 • E1 · El regreso").fetchSemanticsNodes().isNotEmpty() }
        // Episode 2 was saved on leaving it.
        assertEquals("2", rule.activity.homeViewModel.getMovieProgress("601")!!.episode)
        // the last episode of the last season offers none
        waitFor { seasonLoads() >= asked + 1 } // its own
        waitFor { player()?.playbackState == Player.STATE_READY }
        // Lets real time pass and the composition move on 1 s, so the card would show by now if
        // one were offered.
        Thread.sleep(300)
        rule.mainClock.advanceTimeBy(1_000)
        rule.onNodeWithText("Temp 2 • Ep 2").assertDoesNotExist()
    }

    @Test
    fun liveKidsPlayerSavesNothing() {
        start(Screen.KidsLivePlayer(clip))
        idle(3)
        press(KeyEvent.KEYCODE_MEDIA_STOP)
        assertEquals(null, player())
        // Stopping the live kids player leaves no saved progress under the clip URL.
        assertEquals(null, rule.activity.homeViewModel.getMovieProgress(clip))
    }

    @Test
    fun formatTimeShowsMinutesOrHours() {
        // Negative times show as zero, 65 999 ms truncates to 01:05, and a full hour switches to
        // the H:MM:SS form.
        assertEquals("00:00", formatTime(-1_000L))
        assertEquals("01:05", formatTime(65_999L))
        assertEquals("1:00:00", formatTime(3_600_000L))
    }

    @Test
    fun nextEpisodeFollowsTheSeasonThenTheNextSeason() {
        val seasons = listOf(
            SeasonGroup("1", listOf(EpisodeData(capitulo = "1"), EpisodeData(capitulo = "2"))),
            SeasonGroup("2", listOf(EpisodeData(temporada = "2", capitulo = "1")))
        )
        // Within season 1 the next episode comes next, then the first episode of season 2, and
        // nothing follows the last episode.
        assertEquals("2", nextEpisode(seasons, "1", "1")!!.capitulo)
        assertEquals("2", nextEpisode(seasons, "1", "2")!!.temporada)
        assertEquals(null, nextEpisode(seasons, "2", "1"))
    }

    companion object {
        @JvmStatic
        @BeforeClass
        fun startServer() {
            // Starts the shared stub server once, before the class's tests.
            StubServer.shared()
        }
    }
}
