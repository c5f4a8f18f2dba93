/*
 * Checks that My List is kept per profile. Items added from the catalogue's overlay appear on
 * Screen.MyList with a title count and can be removed or played. HomeViewModel's toggle works on
 * the list of whichever profile setUserSession last set. The first test works through the screens,
 * and the second calls the activity's homeViewModel directly.
 */
package com.zalvatro.v3.ui.screens.home

import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import com.zalvatro.v3.MainActivity
import com.zalvatro.v3.Screen
import com.zalvatro.v3.data.model.ApiContent
import com.zalvatro.v3.data.model.Subsection
import com.zalvatro.v3.viewmodel.UserSession
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w960dp-h540dp-land-television")
class MyListScreenTest {
    @get:Rule
    val rule = createAndroidComposeRule<MainActivity>()

    @Test
    fun itemsAddedFromTheOverlayShowInMyListAndCanBeRemovedOrPlayed() {
        rule.startAt(Screen.MovieCatalog(Subsection("11", "Películas", "", "movie", 1, "catalogo.php?cve=11")), profileId = "mylist")
        for (title in listOf("Alerta Roja", "Mar Adentro")) {
            rule.clickCard(title)
            rule.click("Mi Lista")
            // Back returns from the overlay to the catalogue for the next title.
            rule.pressBack()
        }
        rule.startAt(Screen.MyList, profileId = "mylist")
        rule.waitForText("2 títulos")
        rule.clickCard("Alerta Roja")
        rule.click("Quitar")
        rule.waitForText("1 títulos")
        // Restarted so the list shows the one title that remains before it is played.
        rule.startAt(Screen.MyList, profileId = "mylist")
        rule.clickCard("Mar Adentro")
        rule.click("Reproducir")
        rule.waitForText("Mi Lista", present = false)
        // Another profile id has its own list, which is empty.
        rule.startAt(Screen.MyList, profileId = "mylist-other")
        rule.waitForText("Tu lista está vacía")
    }

    @Test
    fun eachProfileTogglesItsOwnList() {
        val vm = rule.activity.homeViewModel
        val movie = ApiContent(id = "501", titulo = "Alerta Roja")
        vm.setUserSession(UserSession(profileId = "mylist-a"))
        vm.toggleMyList(movie)
        vm.setUserSession(UserSession(profileId = "mylist-b"))
        // Profile b does not see the item that profile a added.
        assertEquals(emptyList<ApiContent>(), vm.myList.value)
        vm.setUserSession(UserSession(profileId = "mylist-a"))
        assertEquals(listOf("501"), vm.myList.value.map { it.id })
        // A second toggle of the same item removes it again.
        vm.toggleMyList(movie)
        assertEquals(emptyList<ApiContent>(), vm.myList.value)
    }
}
