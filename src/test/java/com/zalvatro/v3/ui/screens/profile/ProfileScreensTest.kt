/*
 * Runs the profile screens on a television-sized Robolectric configuration and checks both what
 * they show and what the activity's view models hold afterwards. Before each test the activity's
 * content is replaced with the navigation graph starting at ProfileSelection. Tests drive the
 * on-screen keys by their text and find tiles by content description. They then read the profiles
 * and the session back from the activity's view models. The shared stub server is started once per
 * class, ahead of every test.
 */
package com.zalvatro.v3.ui.screens.profile

import androidx.activity.compose.setContent
import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.zalvatro.stubs.StubServer
import com.zalvatro.v3.AppNavigation
import com.zalvatro.v3.MainActivity
import com.zalvatro.v3.Screen
import com.zalvatro.v3.data.repository.ProfileRepository
import com.zalvatro.v3.ui.theme.V3Theme
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The profile screens as the navigation joins them, started behind activation at ProfileSelection. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w960dp-h540dp-land-television")
class ProfileScreensTest {
    @get:Rule
    val rule = createAndroidComposeRule<MainActivity>()
    /**
     * A getter rather than a stored value, so each read sees the list as it is after the last
     * action.
     */
    private val profiles get() = rule.activity.profileViewModel.profiles.value

    @Before
    fun startAtProfiles() {
        rule.activity.setContent { V3Theme { AppNavigation(rule.activity, Screen.ProfileSelection) } }
        // Lets the first composition settle before a test looks for nodes.
        rule.waitForIdle()
    }

    /**
     * Clicks one key per character, so "LUZ" presses L, U, then Z; onFirst is used because a
     * character can match more than one node.
     */
    private fun type(text: String) = text.forEach { rule.onAllNodesWithText(it.toString()).onFirst().performClick() }

    /**
     * Unlike type, this fails unless exactly one node has this exact text.
     */
    private fun click(text: String) = rule.onNodeWithText(text).performClick()

    @Test
    fun choosingAProfileStartsItsSession() {
        rule.onNodeWithContentDescription("Principal").performClick()
        rule.waitForIdle()
        rule.onNodeWithText("¿Quién está viendo?").assertDoesNotExist()
        val session = rule.activity.homeViewModel.userSession.value
        assertEquals("Principal", session.profileName)
        assertTrue(session.isAdmin)
        // The session takes the device id that activation holds.
        assertEquals(rule.activity.activationViewModel.uiState.value.deviceId, session.deviceId)
    }

    @Test
    fun addThenEditAProfileAndKeepIt() {
        rule.onNodeWithContentDescription("Agregar Perfil").performClick()
        rule.onNodeWithText("Crear Perfil").assertExists()
        type("LUZMARIAJOSEX") // 13 keys: the name keeps 12
        click("SIGUIENTE")
        // back arrow, the 4 avatars of the stub server, Atrás, GUARDAR
        rule.waitUntil(10_000) { rule.onAllNodes(hasClickAction()).fetchSemanticsNodes().size >= 7 }
        // Index 2 is the second avatar, after the back arrow at 0 and the first avatar at 1, which
        // is why the URL checked below ends in avatar2.png.
        rule.onAllNodes(hasClickAction())[2].performClick()
        click("GUARDAR")
        rule.onNodeWithText("¿Quién está viendo?").assertExists()
        // Index 1, because the new profile follows Principal.
        val added = profiles[1]
        assertEquals("LUZMARIAJOSE", added.name)
        assertTrue(added.avatarUrl.endsWith("/media/avatar2.png"))

        rule.onAllNodesWithContentDescription("Editar")[1].performClick()
        rule.onNodeWithText("Editar Perfil").assertExists()
        // Eight deletions take the 12-letter LUZMARIAJOSE down to its first 4 letters, LUZM.
        repeat(8) { click("BORRAR") }
        click("Kids")
        click("SIGUIENTE")
        click("GUARDAR")
        assertEquals(listOf("Principal", "LUZM"), profiles.map { it.name })
        assertTrue(profiles[1].isKids)
        // stored: a new repository (the next start) reads the same profiles
        assertEquals(profiles, ProfileRepository(rule.activity).profiles.value)
    }

    @Test
    fun deleteAsksFirstAndNeverOffersTheAdmin() {
        // With only the admin there is no delete button, so after the two additions, index 0 must
        // be ANA's and LEO remains.
        rule.onAllNodesWithContentDescription("Eliminar").assertCountEquals(0)
        rule.activity.profileViewModel.addProfile("ANA", "", false)
        rule.activity.profileViewModel.addProfile("LEO", "", true)
        rule.waitForIdle()
        rule.onAllNodesWithContentDescription("Eliminar")[0].performClick()
        rule.onNodeWithText("Eliminar perfil").assertExists()
        // Exact text match, so this is the dialog's confirm button and not its "Eliminar perfil"
        // title.
        click("Eliminar")
        rule.waitForIdle()
        assertEquals(listOf("Principal", "LEO"), profiles.map { it.name })

        // the edit screen's delete goes through its onDelete
        rule.onAllNodesWithContentDescription("Editar")[1].performClick()
        rule.onNodeWithContentDescription("Eliminar").performClick()
        click("Eliminar")
        rule.waitForIdle()
        assertEquals(listOf("Principal"), profiles.map { it.name })
        // Deleting from the edit screen returns to the selection screen.
        rule.onNodeWithText("¿Quién está viendo?").assertExists()
    }

    @Test
    fun theAddTileGoesAtFiveProfiles() {
        // Principal plus three makes four profiles, and the add tile still shows; the fourth
        // addition makes five.
        repeat(3) { rule.activity.profileViewModel.addProfile("P$it", "", false) }
        rule.waitForIdle()
        rule.onNodeWithContentDescription("Agregar Perfil").assertExists()
        rule.activity.profileViewModel.addProfile("P4", "", false)
        rule.waitForIdle()
        rule.onNodeWithContentDescription("Agregar Perfil").assertDoesNotExist()
    }

    companion object {
        @JvmStatic
        @BeforeClass
        fun startServer() {
            // @BeforeClass runs before the rule starts MainActivity, so the server is up and
            // zalvatro.base_url is final before any activity starts.
            StubServer.shared()
        }
    }
}
