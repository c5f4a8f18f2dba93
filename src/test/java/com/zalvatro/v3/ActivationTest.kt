/*
 * Runs MainActivity under Robolectric in a landscape TV configuration and checks where each
 * activation status reply takes the app. Setup waits for the first code, then uses reflection to
 * swap the view model's repository for one aimed at a class-wide StubServer. Each test sets that
 * server's reply through status, forces a check, and asserts on uiState and on the visible text.
 * The server starts before the first test and stops after the last.
 */
package com.zalvatro.v3

import androidx.activity.compose.setContent
import androidx.compose.ui.test.hasTextExactly
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.getUnclippedBoundsInRoot
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.width
import com.zalvatro.stubs.StubServer
import com.zalvatro.v3.data.repository.ActivationRepository
import com.zalvatro.v3.ui.theme.V3Theme
import com.zalvatro.v3.viewmodel.ActivationViewModel
import java.io.IOException
import java.nio.file.Paths
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The activation status branches, answered by this test's own server (the shared stub server always
 * refuses), through the navigation.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w960dp-h540dp-land-television")
class ActivationTest {
    @get:Rule
    val rule = createAndroidComposeRule<MainActivity>()
    private lateinit var vm: ActivationViewModel

    @Before
    fun useOwnServer() {
        // The view model comes from the activity, so the test drives the same instance the UI
        // observes.
        vm = rule.activity.activationViewModel
        // the first check (on the shared server) is over once a code shows; the first test of a run
        // also waits for the classes to load
        rule.waitUntil(120_000) { vm.uiState.value.activationCode.isNotEmpty() }
        // The field is looked up by the name "repository", so renaming it in ActivationViewModel
        // makes this setup fail with NoSuchFieldException.
        val field = ActivationViewModel::class.java.getDeclaredField("repository")
        field.isAccessible = true
        field.set(vm, ActivationRepository(own.baseUrl() + "activation_status.php", own.baseUrl() + "activation_code.php"))
    }

    private fun answer(json: String?) {
        status = json
        // runBlocking returns only after forceCheckStatus has finished, so the new state is in
        // place before the test asserts.
        runBlocking { vm.forceCheckStatus() }
    }

    private fun start(screen: Screen) {
        rule.activity.setContent { V3Theme { AppNavigation(rule.activity, screen) } }
        rule.waitForIdle()
    }

    @Test
    fun activeGoesOnToTheProfilesWithTheAccount() {
        start(Screen.Activation)
        answer("""{"status":"active","usuario":"ana","pin":"1234","fecha_vencimiento":"2027-01-31"}""")
        // That text is the profile screen's heading, so once it appears the navigation has left
        // the activation screen.
        rule.waitUntil(5_000) { rule.onAllNodes(hasTextExactly("¿Quién está viendo?")).fetchSemanticsNodes().isNotEmpty() }
        val s = vm.uiState.value
        assertTrue(s.isActivated)
        assertEquals("ana", s.usuario)
        assertEquals("2027-01-31", s.fechaVencimiento)
        assertEquals("1234", s.pin)
    }

    @Test
    fun suspendedOrExpiredOnAnyScreenLeadsBackToTheSuspension() {
        start(Screen.ProfileSelection)
        answer("""{"status":"suspended","mensaje":"Pago pendiente"}""")
        rule.waitForIdle()
        rule.onNodeWithText("Servicio Suspendido").assertExists()
        rule.onNodeWithText("Pago pendiente").assertExists()
        // the card keeps its cap on a wide screen: the button fills it, less the 40dp padding
        assertTrue(rule.onNodeWithText("Verificar nuevamente").getUnclippedBoundsInRoot().width <= 500.dp - 24.dp * 2 - 40.dp * 2)

        // For expired only the state is checked, and it must count as suspended just like the
        // suspended reply.
        answer("""{"status":"expired"}""")
        assertTrue(vm.uiState.value.isSuspended)
        assertFalse(vm.uiState.value.isActivated)
    }

    @Test
    fun inactiveOrAServerErrorKeepsTheCodeScreen() {
        start(Screen.Activation)
        answer("""{"status":"inactive"}""")
        assertFalse(vm.uiState.value.isSuspended)
        answer(null) // the handler fails: HTTP 500, status "error"
        rule.waitForIdle()
        assertFalse(vm.uiState.value.isActivated)
        assertFalse(vm.uiState.value.isSuspended)
        assertNull(vm.uiState.value.suspendedMessage)
        rule.onNodeWithText("Activar Dispositivo").assertExists()
    }

    companion object {
        /**
         * It is volatile because the test thread writes it while the server's handler reads it,
         * possibly on another thread.
         */
        @Volatile
        private var status: String? = null
        private lateinit var own: StubServer

        @JvmStatic
        @BeforeClass
        fun startServers() {
            StubServer.shared()
            own = StubServer(0, Paths.get(System.getProperty("stubs.dir", "stubs")))
            // A null status makes the handler throw IOException instead of sending a reply.
            own.on("activation_status") { _, _ -> status ?: throw IOException("down") }
        }

        @JvmStatic
        @AfterClass
        fun stopServer() {
            own.stop()
        }
    }
}
