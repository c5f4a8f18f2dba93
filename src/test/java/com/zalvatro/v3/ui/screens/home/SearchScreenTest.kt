/*
 * Exercises the search screen's on-screen keyboard, the order of its results, playback from a
 * result, the request it sends and voice input. Letters are typed by clicking their keys one at a
 * time, and results are awaited by their text. The stub server's request log and SearchCache are
 * checked after the UI steps. The voice test answers the started speech intent through
 * Robolectric's shadow of the activity.
 */
package com.zalvatro.v3.ui.screens.home

import android.app.Activity
import android.content.Intent
import android.speech.RecognizerIntent
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.getUnclippedBoundsInRoot
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import com.zalvatro.v3.MainActivity
import com.zalvatro.v3.Screen
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w960dp-h540dp-land-television")
class SearchScreenTest {
    @get:Rule
    val rule = createAndroidComposeRule<MainActivity>()

    /**
     * Clicks the key labelled by each character in turn; for example "BA" clicks B, then A.
     */
    private fun type(keys: String) = keys.forEach { rule.click(it.toString()) }

    @Test
    fun typedQueryShowsSeriesThenMoviesAndAResultPlays() {
        rule.startAt(Screen.Search)
        type("BA")
        rule.waitForText("Bala Perdida")
        rule.onNodeWithText("Bajo la Misma Estrella").assertExists()
        type("J")
        // "BAJ" narrows the results so this title drops out, and Borrar then deletes the last key
        // and brings it back.
        rule.waitForText("Bala Perdida", present = false)
        rule.click("Borrar")
        rule.waitForText("Bala Perdida")
        rule.click("Limpiar")
        // Limpiar empties the query, so the screen shows its prompt again.
        rule.waitForText("Busca películas y series por su título")
        type("RO")
        rule.waitForText("Oscuro Norte")
        val top = { text: String -> rule.onNodeWithText(text).getUnclippedBoundsInRoot().top }
        // Series results sit above movie results, compared by the top edges of their headers.
        assert(top("Series") < top("Películas"))
        rule.clickCard("Oscuro Norte")
        // Opening a card shows the title a second time in its overlay, and Back leaves a single
        // copy.
        rule.waitUntil(5_000) { rule.onAllNodesWithText("Oscuro Norte").fetchSemanticsNodes().size == 2 }
        rule.pressBack()
        assertEquals(1, rule.onAllNodesWithText("Oscuro Norte").fetchSemanticsNodes().size)
        rule.clickCard("Alerta Roja")
        rule.click("Reproducir")
        rule.waitForText("Alerta Roja", present = false)
        // The played result is kept in SearchCache under its id.
        assertEquals("Alerta Roja", SearchCache.get("501")?.titulo)
    }

    @Test
    fun spaceIsPartOfTheQueryAndNoMatchSaysSo() {
        val server = rule.startAt(Screen.Search)
        type("MAR")
        rule.click("Espacio")
        type("X")
        rule.waitForText("No se encontraron resultados para \"MAR X\"")
        // The space reaches the server as + in the query, sent with a limit of 50.
        assert(server.requests.any { it.contains("buscar.php?query=MAR+X&limit=50") })
    }

    @Test
    fun voiceSearchSearchesTheRecognizedText() {
        rule.startAt(Screen.Search)
        rule.onNodeWithContentDescriptionClick("Búsqueda por voz")
        val shadow = shadowOf(rule.activity)
        val request = shadow.nextStartedActivityForResult
        assertEquals(RecognizerIntent.ACTION_RECOGNIZE_SPEECH, request.intent.action)
        val data = Intent().putStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS, arrayListOf("oscuro"))
        // Delivers the recognised text as the result of the started intent; the screen then
        // searches for it.
        rule.runOnUiThread { shadow.receiveResult(request.intent, Activity.RESULT_OK, data) }
        rule.waitForText("Oscuro Norte")
    }
}
