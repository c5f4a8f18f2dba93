/*
 * Calls the route parser, profile selection and screen restoration of NavigationCallbacks
 * directly, without drawing any UI. Screens are held in mutableStateOf holders, and the callbacks
 * write their results into them.
 */
package com.zalvatro.v3

import android.app.Application
import androidx.compose.runtime.mutableStateOf
import androidx.test.core.app.ApplicationProvider
import com.zalvatro.v3.data.model.Profile
import com.zalvatro.v3.viewmodel.ActivationUiState
import com.zalvatro.v3.viewmodel.HomeViewModel
import java.net.URLEncoder
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The navigation's callback bodies (NavigationCallbacks). */
@RunWith(RobolectricTestRunner::class)
class NavigationCallbacksTest {
    /**
     * Uses form URL encoding, so "&" becomes %26 and spaces become "+", which the parser has to
     * decode.
     */
    private fun enc(s: String) = URLEncoder.encode(s, "UTF-8")

    @Test
    fun playerRoutesOfMoviesAndEpisodes() {
        // The query characters in url are encoded, so they stay inside the url parameter instead
        // of splitting into separate parameters.
        val url = "http://host/v.m3u8?a=1&b=2"
        assertEquals(
            Screen.Player(url, "42", 125000L),
            NavigationCallbacks.parsePlayerRoute("player/42/125000?url=${enc(url)}")
        )
        // Path segments give the id and the start position; type, season, episode and epName are
        // optional query parameters.
        assertEquals(
            Screen.Player(url, "7", 30L, "serie", "2", "5", "Uno & dos"),
            NavigationCallbacks.parsePlayerRoute("player/7/30?url=${enc(url)}&type=serie&season=2&episode=5&epName=${enc("Uno & dos")}")
        )
    }

    @Test
    fun aKidsProfileGoesToKidsWithTheAccountInItsSession() {
        val home = HomeViewModel(ApplicationProvider.getApplicationContext<Application>())
        val screen = mutableStateOf<Screen>(Screen.ProfileSelection)
        // selectProfile fills the HomeViewModel's user session from both sources: the profile
        // gives id, name and pin, and the activation state gives device id, user, expiry and the
        // account pin as accountPin.
        val account = ActivationUiState(deviceId = "abc", usuario = "ana", fechaVencimiento = "2027-01-31", pin = "9")
        NavigationCallbacks.selectProfile(home, mutableStateOf(account), screen, Profile(id = "p1", name = "Leo", avatarUrl = "a", isKids = true, pin = "1"))
        assertEquals(Screen.Kids, screen.value)
        val s = home.userSession.value
        assertEquals(listOf("p1", "Leo", "abc", "ana", "1", "2027-01-31", "9"), listOf(s.profileId, s.profileName, s.deviceId, s.username, s.pin, s.expirationDate, s.accountPin))
    }

    @Test
    fun thePlayerGoesBackWhereItCameFromOrToKids() {
        val screen = mutableStateOf<Screen>(Screen.Player("u", "1", 0))
        // A null saved screen sends the player to Kids; a saved screen is restored as it is.
        NavigationCallbacks.restoreScreenOrKids(mutableStateOf<Screen?>(null), screen)
        assertEquals(Screen.Kids, screen.value)
        NavigationCallbacks.restoreScreenOrKids(mutableStateOf<Screen?>(Screen.Search), screen)
        assertEquals(Screen.Search, screen.value)
    }
}
