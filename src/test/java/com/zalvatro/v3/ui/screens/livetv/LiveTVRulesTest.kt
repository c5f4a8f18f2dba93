/*
 * Tests the rules under the live TV screen against the shared stub server. They cover favourites
 * per profile and list, the index shift when the favourites category appears or goes, the choice
 * of stream URL, the retry limit for a dead channel, the mini player's auto-expand and the
 * four-channel split limit. Most tests fill a LiveTVViewModel through loaded() and call the
 * screen's top-level functions directly, passing mutableStateOf holders as their state. Player
 * loads run on real threads, so waits step the main looper and sleep in small increments instead
 * of idling once.
 */
package com.zalvatro.v3.ui.screens.livetv

import android.os.Looper
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.input.key.KeyEvent
import androidx.media3.exoplayer.ExoPlayer
import com.zalvatro.stubs.StubServer
import com.zalvatro.v3.viewmodel.LiveTVViewModel
import java.time.Duration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.test.currentTime
import kotlinx.coroutines.test.runTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The rules the live TV jobs rest on, against the stub server's channel lists. */
@RunWith(RobolectricTestRunner::class)
class LiveTVRulesTest {
    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * Starts loading the given list and waits until categories or an error arrive. Each round
     * idles the main looper and sleeps 20 ms, for at most 200 rounds. If neither arrives, the view
     * model is returned anyway.
     */
    private fun loaded(apiPath: String = "canales.php?tipo=tv"): LiveTVViewModel {
        val vm = LiveTVViewModel(app)
        vm.loadChannels(apiPath)
        val main = shadowOf(Looper.getMainLooper())
        repeat(200) {
            if (vm.uiState.value.categories.isNotEmpty() || vm.uiState.value.error != null) return vm
            main.idle()
            Thread.sleep(20)
        }
        return vm
    }

    @Test
    fun favouritesAreKeptPerProfileAndListAndComeFirst() {
        val vm = loaded()
        vm.loadFavorites("p1", "canales.php?tipo=tv")
        // The first channel of the second category. With a favourite, the categories become
        // Favoritos followed by the three server categories.
        val sport = vm.uiState.value.categories[1].contenido[0]
        // toggleFavorite returns true when it adds a channel. The favourites category then comes
        // first and holds only that channel.
        assertTrue(vm.toggleFavorite(sport))
        assertEquals(listOf("⭐ Favoritos", "Noticias", "Deportes", "Películas"), vm.categoriesWithFavorites.map { it.nombre })
        assertEquals(listOf(sport), vm.categoriesWithFavorites[0].contenido)

        // another profile, or the same profile's radio list, has its own favourites
        vm.loadFavorites("p2", "canales.php?tipo=tv")
        assertEquals("Noticias", vm.categoriesWithFavorites[0].nombre)
        // The same profile on the radio list starts empty, and going back to tv brings the saved
        // favourite back. A second toggle returns false and removes it, so Noticias leads again.
        vm.loadFavorites("p1", "canales.php?tipo=radio")
        assertTrue(vm.favorites.value.isEmpty())
        vm.loadFavorites("p1", "canales.php?tipo=tv")
        assertTrue(vm.isFavorite(sport))
        assertFalse(vm.toggleFavorite(sport))
        assertEquals("Noticias", vm.categoriesWithFavorites[0].nombre)
    }

    @Test
    fun favouritesCategoryShiftsTheIndicesOnceEachWay() {
        val favs = mutableStateOf(listOf<Any>())
        val had = mutableStateOf(false)
        val selected = mutableStateOf(2)
        val playing = mutableStateOf(0)
        favs.value = listOf("x")
        // The second call must not shift again, because had records that the favourites category
        // is already there. So 2 and 0 become 3 and 1 only once, and emptying the favourites
        // brings them back to 2 and 0.
        syncFavoritesCategory(favs, had, selected, playing)
        syncFavoritesCategory(favs, had, selected, playing)
        assertEquals(3 to 1, selected.value to playing.value)
        favs.value = emptyList()
        syncFavoritesCategory(favs, had, selected, playing)
        assertEquals(2 to 0, selected.value to playing.value)
    }

    @Test
    fun streamComesFromLiveUrlElseFromTheChannelsOwnUrl() {
        val vm = loaded()
        val news = vm.uiState.value.categories[0].contenido
        val player = ExoPlayer.Builder(app).build()
        val state = mutableStateOf(StreamErrorState())
        // live_url.php answers for channel 101. The player's item is the URL it gave, and the
        // request carries both the cve and the device id.
        runBlocking { loadStream(true, vm, news[0], "device-1", player, state) }
        assertTrue(player.currentMediaItem!!.localConfiguration!!.uri.toString().endsWith("clip.mp4?live=101"))
        assertTrue(StubServer.shared().requests.any { it.contains("live_url.php") && it.contains("\"cve\":\"101\"") && it.contains("device-1") })

        // the server refuses channel 102: its own url_video plays
        runBlocking { loadStream(true, vm, news[1], "device-1", player, state) }
        // Falling back to the channel's own URL is not reported as an error.
        assertEquals(news[1].urlVideo, player.currentMediaItem!!.localConfiguration!!.uri.toString())
        assertFalse(state.value.hasError)
        player.release()
    }

    @Test
    fun aDeadChannelIsRetriedThenReportedUnavailable() {
        val vm = loaded()
        val categories = vm.uiState.value.categories
        val player = ExoPlayer.Builder(app).build()
        val seen = mutableListOf<StreamErrorState>()
        var state = StreamErrorState()
        // Records every state that handleStreamError sets, so the order of the reconnect messages
        // can be checked afterwards.
        val set: (StreamErrorState) -> Unit = { state = it; seen += it }
        val scope = CoroutineScope(Dispatchers.Main)
        val main = shadowOf(Looper.getMainLooper())
        // the player's loads run in real time: move the clock in small steps
        fun step() {
            main.idleFor(Duration.ofMillis(20))
            Thread.sleep(10)
        }
        // a first failing load, so that the player's classes are loaded before the timed attempts
        player.setMediaItem(androidx.media3.common.MediaItem.fromUri(categories[2].contenido[1].urlVideo))
        player.prepare()
        while (player.playerError == null) step()
        // "Sin Señal" (category 2, channel 1): refused by live_url, and its url_video is no stream
        handleStreamError(player, state, set, 1, 2, categories, scope, "device-1", vm)
        handleStreamError(player, state, set, 1, 2, categories, scope, "device-1", vm) // already reconnecting
        var steps = 0
        // Steps until the final message appears, for at most 3000 steps of 10 ms sleep each.
        while (state.message != "Canal no disponible" && steps++ < 3000) step()
        assertEquals(StreamErrorState(hasError = true, message = "Canal no disponible", retryCount = MAX_STREAM_RETRIES), state)
        // Only every fifth of the 20 attempts is announced, so four messages appear.
        assertEquals(
            listOf("Reconectando (5/20)...", "Reconectando (10/20)...", "Reconectando (15/20)...", "Reconectando (20/20)..."),
            seen.map { it.message }.filter { it.startsWith("Reconectando") },
        )
        // Only the first call starts reconnecting at count 0. The second call, made while
        // reconnecting is under way, adds no such state.
        assertEquals(1, seen.count { it.isReconnecting && it.retryCount == 0 })
        player.release()
    }

    @Test
    fun miniPlayerExpandsAfterTenIdleSecondsUnlessTheStreamFails() = runTest {
        val mode = mutableStateOf(PlayerMode.MINI)
        val error = mutableStateOf(StreamErrorState())
        // The effect runs in runTest's virtual time, so currentTime shows it waited exactly 10 s
        // before switching to EXPANDED.
        LiveTVScreenAutoExpand(mode, error, mutableStateOf(0), mutableStateOf(0L)).invoke(this)
        assertEquals(PlayerMode.EXPANDED to 10_000L, mode.value to currentTime)

        mode.value = PlayerMode.MINI
        error.value = StreamErrorState(hasError = true, message = "Canal no disponible")
        LiveTVScreenAutoExpand(mode, error, mutableStateOf(0), mutableStateOf(0L)).invoke(this)
        // With a stream error, the mode stays MINI.
        assertEquals(PlayerMode.MINI, mode.value)
    }

    @Test
    fun splitScreenTakesAtMostFourChannels() {
        val vm = LiveTVViewModel(app)
        val categories = listOf(
            com.zalvatro.v3.data.model.ChannelCategory("1", "A", listOf(com.zalvatro.v3.data.model.Channel(cve = "1", nombre = "Uno"))),
        )
        val ch = categories[0].contenido[0]
        val split = mutableStateOf(List(3) { SplitChannel(ch, ExoPlayer.Builder(app).build()) })
        val picker = mutableStateOf(false)
        val mode = mutableStateOf(PlayerMode.SPLIT)
        // A key handler over three split channels, with the picker closed and the layout EQUAL_2.
        val handler = LiveTvKeyHandler(
            categories, mutableStateOf(0L), mode, mutableStateOf(false), picker, mutableStateOf(0), mutableStateOf(0),
            app, split, mutableStateOf(0), CoroutineScope(Dispatchers.Main), vm, "device-1",
            mutableStateOf(StreamErrorState()), ExoPlayer.Builder(app).build(), mutableStateOf(0), mutableStateOf(0),
            mutableStateOf(0), mutableStateOf(false), mutableStateOf(SplitLayout.EQUAL_2), mutableStateOf(false),
            mutableStateOf(0L), mutableStateOf(LiveTVFocus.CHANNELS), mutableStateOf(false),
        )
        fun press(code: Int) = handler(KeyEvent(android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, code)))
        // Down in split mode opens the picker while fewer than four channels are shown.
        press(android.view.KeyEvent.KEYCODE_DPAD_DOWN)
        assertTrue(picker.value)
        press(android.view.KeyEvent.KEYCODE_DPAD_CENTER) // adds the fourth, with no sound
        assertEquals(4, split.value.size)
        assertFalse(picker.value)
        // Only the first tile keeps its sound; the fourth joins muted.
        assertEquals(listOf(1f, 0f, 0f, 0f), split.value.map { it.exoPlayer.volume })
        press(android.view.KeyEvent.KEYCODE_DPAD_DOWN)
        // With four channels, Down no longer opens the picker.
        assertFalse(picker.value)
    }

    companion object {
        @JvmStatic
        @BeforeClass
        fun startServer() {
            // Starts the shared stub server once, before any test in the class.
            StubServer.shared()
        }
    }
}
