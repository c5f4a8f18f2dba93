/*
 * Checks start-up against the stub server. The activation screen must show a 16-character device
 * id and a 6-character code, the countdown must run, and the code must reach activation_code.php
 * while the device stays inactive. Time moves with idleFor on the main looper, so the countdown
 * and the code renewal happen without real waiting.
 */
package com.zalvatro.v3

import android.os.Looper
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import com.zalvatro.stubs.StubServer
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The start: splash, update check, then the activation screen, which the stub server never passes. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w960dp-h540dp-land-television")
class MainActivityTest {
    @get:Rule
    val rule = createAndroidComposeRule<MainActivity>()

    @Test
    fun startShowsTheActivationCodeWithItsCountdown() {
        val vm = rule.activity.activationViewModel
        // the splash leaves once the update check has answered
        rule.waitUntil(30_000) {
            vm.uiState.value.activationCode.isNotEmpty() &&
                rule.onAllNodes(hasText("Activar Dispositivo")).fetchSemanticsNodes().isNotEmpty()
        }
        val state = vm.uiState.value
        assertEquals(16, state.deviceId.length)
        rule.onNodeWithText(state.deviceId).assertExists()
        assertEquals(6, state.activationCode.length)
        // left is the countdown before five simulated seconds pass; the later value must have
        // dropped by at least five without going below zero, e.g. 120 then at most 115.
        val left = vm.uiState.value.countdown
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        val later = vm.uiState.value.countdown
        assertTrue(later in 0..left - 5)
        // timerText reads the current countdown, so this waits until the screen shows that value
        // formatted as minutes and seconds.
        rule.waitUntil(5_000) { rule.onAllNodes(hasText(timerText())).fetchSemanticsNodes().isNotEmpty() }
        // the code went to the server, which still answers "inactive"
        val requests = StubServer.shared().requests.toList()
        assertTrue(requests.any { it.contains("activation_code.php") && it.contains(state.activationCode) })
        assertTrue(requests.any { it.contains("check_version.php") })
        assertEquals(false, vm.uiState.value.isActivated)

        // every 2 minutes a new code, sent to the server too
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(later + 1L))
        val next = vm.uiState.value.activationCode
        assertTrue(next != state.activationCode)
        assertTrue(vm.uiState.value.countdown >= 118)
        rule.waitUntil(5_000) { StubServer.shared().requests.any { it.contains("activation_code.php") && it.contains(next) } }
    }

    /**
     * Formats seconds as mm:ss, e.g. 125 gives "02:05".
     */
    private fun timerText() = rule.activity.activationViewModel.uiState.value.countdown
        .let { "Nuevo código en %02d:%02d".format(it / 60, it % 60) }

    companion object {
        @JvmStatic
        @BeforeClass
        fun startServer() {
            StubServer.shared()
        }
    }
}
