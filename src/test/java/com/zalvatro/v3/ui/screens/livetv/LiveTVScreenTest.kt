/*
 * Runs live TV end to end on MainActivity at a television size. It covers the guide, playing
 * through live_url.php, expanding, holding OK to add a favourite, split screen, reconnecting and
 * the retry after a failed list. open() sets a profile, shows AppNavigation at Screen.LiveTV and
 * waits for the categories and the first clip request. Keys go to the activity's dispatchKeyEvent,
 * and assertions read screen text and the server's request log from the point open() marked.
 * Players follow the looper's clock while effects follow Compose's, so every wait moves both
 * together.
 */
package com.zalvatro.v3.ui.screens.livetv

import android.os.Looper
import android.view.KeyEvent
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.media3.exoplayer.ExoPlayer
import com.zalvatro.v3.data.model.Channel
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.click
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTouchInput
import com.zalvatro.stubs.StubServer
import com.zalvatro.v3.AppNavigation
import com.zalvatro.v3.MainActivity
import com.zalvatro.v3.Screen
import androidx.activity.compose.setContent
import com.zalvatro.v3.viewmodel.UserSession
import com.zalvatro.v3.ui.theme.V3Theme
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

/** Live TV from the navigation behind activation: guide, playing, expanding, favourite, exit. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w960dp-h540dp-land-television")
class LiveTVScreenTest {
    @get:Rule
    val rule = createAndroidComposeRule<MainActivity>()

    /** Moves both clocks: the looper's (the players, Dispatchers.Main) and the composition's (its effects). */
    private fun idle(ms: Long) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))
        rule.mainClock.advanceTimeBy(ms)
    }

    /**
     * Sends one key event to the activity, then lets 50 ms pass on both clocks so the handler's
     * effects settle.
     */
    private fun key(code: Int, action: Int = KeyEvent.ACTION_DOWN) {
        rule.activity.dispatchKeyEvent(KeyEvent(action, code))
        idle(50)
    }

    /** The player loads in real time on its own threads, timed by the looper's clock. */
    private fun until(most: Int = 500, condition: () -> Boolean) {
        // Checks the condition up to most times, moving both clocks 20 ms and sleeping 10 ms
        // between checks.
        var steps = 0
        while (!condition() && steps++ < most) {
            idle(20)
            Thread.sleep(10)
        }
        // A condition that is still false after the last round fails the test here.
        assertTrue(condition())
    }

    /**
     * Only requests made since start are counted, so earlier tests on the shared server do not
     * affect the counts.
     */
    private val requests get() = StubServer.shared().requests.toList().drop(start)
    private var start = 0

    private fun open(profileId: String = "p1") {
        val activity = rule.activity
        // Marks where this test's requests begin in the shared log.
        start = StubServer.shared().requests.size
        activity.homeViewModel.setUserSession(UserSession(profileId = profileId))
        activity.setContent { V3Theme { AppNavigation(activity, Screen.LiveTV("canales.php?tipo=tv")) } }
        until { activity.liveTVViewModel.uiState.value.categories.isNotEmpty() }
        // The first channel's stream has been fetched, so playback has begun.
        until { requests.contains("GET /media/clip.mp4") }
        idle(300)
    }

    @Test
    fun guidePlaysExpandsKeepsAFavouriteAndExits() {
        val activity = rule.activity
        open()
        rule.onNodeWithText("Noticias 24").assertExists()
        rule.onNodeWithText("Edición matutina").assertExists()

        // the first channel plays, from the URL that live_url.php gave for this device
        val deviceId = activity.activationViewModel.uiState.value.deviceId
        // The device id from activation must appear in the live_url.php request for channel 101.
        assertTrue(requests.any { it.contains("live_url.php") && it.contains("\"cve\":\"101\"") && it.contains(deviceId) })
        rule.onNodeWithText("Error de conexión").assertDoesNotExist()

        // Down: next category; Right: second channel; Enter plays it, Enter again expands it
        key(KeyEvent.KEYCODE_DPAD_DOWN)
        key(KeyEvent.KEYCODE_DPAD_RIGHT)
        key(KeyEvent.KEYCODE_DPAD_CENTER)
        // Down, Right and Enter lead to a live_url request for channel 202.
        until { requests.any { it.contains("\"cve\":\"202\"") } }
        key(KeyEvent.KEYCODE_DPAD_CENTER)
        idle(600)
        // Once expanded, the guide's programme text is hidden.
        rule.onNodeWithText("Goles de la jornada").assertDoesNotExist()

        // holding OK for 1.5 s makes the channel a favourite of this profile: "⭐ Favoritos" comes first
        key(KeyEvent.KEYCODE_DPAD_CENTER)
        repeat(20) { idle(100); Thread.sleep(100) } // the hold is timed by the wall clock
        // Releasing OK after the hold adds the favourite and shows its notice.
        key(KeyEvent.KEYCODE_DPAD_CENTER, KeyEvent.ACTION_UP)
        rule.onNodeWithText("⭐ Agregado a favoritos").assertExists()
        idle(600)
        rule.onNodeWithText("Quitar de favoritos").assertDoesNotExist() // the ring card goes with the hold
        // The favourite is the channel that was playing, saved for this profile.
        assertEquals(listOf("Deportes 2"), activity.liveTVViewModel.favorites.value.map { it.nombre })

        // a tap on the right side of the expanded player plays the next channel of its category
        rule.onRoot().performTouchInput { click(Offset(width * 0.85f, height * 0.7f)) }
        // The tap leads to a live_url request for channel 201.
        until { requests.any { it.contains("\"cve\":\"201\"") } }

        // Back: mini player and guide, where the favourites come first; Back again asks, Salir leaves
        key(KeyEvent.KEYCODE_BACK)
        idle(600)
        rule.onNodeWithText("⭐ Favoritos").assertExists()
        key(KeyEvent.KEYCODE_BACK)
        rule.onNodeWithText("Salir de TV en Vivo?").assertExists()
        rule.onNodeWithText("Salir").performClick()
        idle(300)
        rule.onNodeWithText("TV en Vivo").assertDoesNotExist()
        // The channel list was fetched from the server during this test.
        assertTrue(requests.any { it.contains("canales.php?tipo=tv") })
    }

    @Test
    fun splitScreenAddsAChannelChangesItsLayoutRemovesAndLeaves() {
        open()
        key(KeyEvent.KEYCODE_DPAD_CENTER) // expands the playing channel
        idle(600)
        key(KeyEvent.KEYCODE_DPAD_DOWN) // split screen, with the picker open
        idle(600)
        rule.onNodeWithText("Agregar canal").assertExists()
        key(KeyEvent.KEYCODE_DPAD_DOWN) // Deportes
        key(KeyEvent.KEYCODE_DPAD_CENTER) // adds Deportes 1
        until { requests.any { it.contains("\"cve\":\"201\"") } }
        idle(600)
        rule.onNodeWithText("Agregar canal").assertDoesNotExist()
        rule.onAllNodesWithText("Deportes 1").assertCountEquals(2) // its tile and its audio chip

        key(KeyEvent.KEYCODE_DPAD_UP) // the menu
        idle(600)
        // Picks the big-plus-small layout, then removes the second tile, Deportes 1, which takes
        // both of its labels away.
        rule.onNodeWithText("Grande + pequeños").performClick()
        rule.onNodeWithText("Quitar 2").performClick()
        idle(600)
        rule.onAllNodesWithText("Deportes 1").assertCountEquals(0)
        rule.onNodeWithText("Quitar 1").assertDoesNotExist() // the last channel stays
        rule.onNodeWithText("Cerrar").performClick()
        idle(600)

        // Counts channel 101's requests, so leaving split screen can be shown to request that
        // channel again.
        val loads = requests.count { it.contains("\"cve\":\"101\"") }
        key(KeyEvent.KEYCODE_BACK) // leaves: the guide again, and its channel plays on the main player
        until { requests.count { it.contains("\"cve\":\"101\"") } > loads }
        idle(600)
        rule.onNodeWithText("Noticias 24 · Edición matutina").assertExists() // the mini player's channel
        rule.onNodeWithText("Tenis").assertExists() // the guide, at the category the picker chose
    }

    @Test
    fun removingASplitChannelKeepsTheSoundAndTheSelectionOnTheirChannels() {
        val split = mutableStateOf(listOf("Uno", "Dos", "Tres", "Cuatro").map { SplitChannel(Channel(nombre = it), ExoPlayer.Builder(rule.activity).build()) })
        val audio = mutableStateOf(0)
        val selected = mutableStateOf(3)
        // Four split channels, each with its own player: sound goes to the third, and the
        // selection stays on the fourth.
        updateSplitAudio(audio, split, 2)
        rule.activity.setContent {
            AnimatedVisibility(true) {
                // Renders only the split menu, inside AnimatedVisibility so its scope can invoke
                // the content directly.
                SplitMenuVisibilityContent(true, mutableStateOf(SplitLayout.EQUAL_2), split, audio, selected, mutableStateOf(true)).invoke(this)
            }
        }
        fun sound() = split.value.filter { it.exoPlayer.volume == 1f }.map { it.channel.nombre }
        rule.onNodeWithText("Quitar 1").performClick()
        // Removing the first tile shifts the indices down by one, so sound and selection still
        // follow Tres and Cuatro.
        assertEquals(listOf("Tres", "Tres", "Cuatro"), listOf(split.value[audio.value].channel.nombre, sound().single(), split.value[selected.value].channel.nombre))
        rule.onNodeWithText("Quitar 2").performClick() // the channel with the sound: it goes to the first
        // The selection still follows Cuatro after the second removal.
        assertEquals(listOf("Dos", "Dos", "Cuatro"), listOf(split.value[audio.value].channel.nombre, sound().single(), split.value[selected.value].channel.nombre))
    }

    @Test
    fun enteringAListAgainWithAFavouritePlaysItsChannel() {
        open("p3")
        val vm = rule.activity.liveTVViewModel
        // Makes the first Deportes channel a favourite of profile p3.
        vm.toggleFavorite(vm.uiState.value.categories[1].contenido[0])
        key(KeyEvent.KEYCODE_BACK)
        rule.onNodeWithText("Salir").performClick()
        until { rule.onAllNodesWithContentDescription("TV en Vivo").fetchSemanticsNodes().isNotEmpty() } // Home
        start = StubServer.shared().requests.size
        // With this delay, the cached favourites arrive before the list.
        StubServer.shared().delayMs = 500 // the favourites come from the cache well before the list
        try {
            rule.onNodeWithContentDescription("TV en Vivo").performClick()
            until { requests.contains("GET /media/clip.mp4") }
        } finally {
            // Reset in finally so that a failure does not slow later tests on the shared server.
            StubServer.shared().delayMs = 0
        }
        // Entering again still reaches channel 101's live_url request.
        assertTrue(requests.any { it.contains("live_url.php") && it.contains("\"cve\":\"101\"") })
    }

    @Test
    fun aChannelWhoseStreamIsMissingReconnectsThenIsUnavailable() {
        open()
        key(KeyEvent.KEYCODE_DPAD_DOWN)
        key(KeyEvent.KEYCODE_DPAD_DOWN)
        key(KeyEvent.KEYCODE_DPAD_RIGHT)
        key(KeyEvent.KEYCODE_DPAD_RIGHT)
        key(KeyEvent.KEYCODE_DPAD_CENTER) // Canal Cerrado: the server answers 404 for its stream
        var reconnecting = false
        // Allows up to 3000 rounds. reconnecting records whether a Reconectando message showed
        // before the final message did.
        until(3000) {
            reconnecting = reconnecting || rule.onAllNodesWithText("Reconectando", substring = true).fetchSemanticsNodes().isNotEmpty()
            rule.onAllNodesWithText("Canal no disponible").fetchSemanticsNodes().isNotEmpty()
        }
        assertTrue(reconnecting)

        // a channel that plays afterwards counts its attempts from 0
        key(KeyEvent.KEYCODE_DPAD_LEFT) // the mini player, if it had expanded
        key(KeyEvent.KEYCODE_DPAD_LEFT)
        key(KeyEvent.KEYCODE_DPAD_LEFT)
        key(KeyEvent.KEYCODE_DPAD_CENTER)
        until { requests.any { it.contains("\"cve\":\"301\"") } }
        // streamRetries is back at 0 once another channel plays.
        assertEquals(0, rule.activity.liveTVViewModel.streamRetries.element)
    }

    @Test
    fun aListThatFailsToLoadOffersARetry() {
        val activity = rule.activity
        // The stub server fails this list type, so the screen shows its error state.
        activity.setContent { V3Theme { AppNavigation(activity, Screen.LiveTV("canales.php?tipo=none")) } }
        until { activity.liveTVViewModel.uiState.value.error != null }
        val asked = requests.count { it.contains("tipo=none") }
        rule.onNodeWithText("Reintentar").performClick()
        // Reintentar must send another request for the list, which ends in the error again.
        until { requests.count { it.contains("tipo=none") } > asked }
        until { activity.liveTVViewModel.uiState.value.error != null }
        rule.onNodeWithText("Reintentar").assertExists()
        key(KeyEvent.KEYCODE_BACK)
        key(KeyEvent.KEYCODE_BACK, KeyEvent.ACTION_UP) // no channels: Back leaves to Home
        until { rule.onAllNodesWithContentDescription("TV en Vivo").fetchSemanticsNodes().isNotEmpty() }
        // Back leaves for Home without finishing the activity.
        assertFalse(activity.isFinishing)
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
