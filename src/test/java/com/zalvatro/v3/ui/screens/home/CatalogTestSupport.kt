/*
 * Extension helpers that catalogue tests share, all on the Compose rule for MainActivity. startAt
 * sets a session and then replaces the activity's content with the app's navigation at a chosen
 * screen. The other helpers wait for text, click by text or content description, and press back,
 * each letting the UI settle afterwards. startAt returns the shared stub server so callers can
 * inspect or reprogram its answers.
 */
package com.zalvatro.v3.ui.screens.home

import android.os.Looper
import androidx.activity.compose.setContent
import androidx.compose.runtime.key
import androidx.compose.ui.test.junit4.AndroidComposeTestRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.performClick
import androidx.test.ext.junit.rules.ActivityScenarioRule
import com.zalvatro.stubs.StubServer
import com.zalvatro.v3.AppNavigation
import com.zalvatro.v3.MainActivity
import com.zalvatro.v3.Screen
import com.zalvatro.v3.ui.theme.V3Theme
import com.zalvatro.v3.viewmodel.UserSession
import org.robolectric.Shadows.shadowOf

typealias AppRule = AndroidComposeTestRule<ActivityScenarioRule<MainActivity>, MainActivity>

/**
 * Starts the app's navigation at [start], behind activation, with profile [profileId] chosen (its own
 * id, as My List and progress outlive a test).
 */
fun AppRule.startAt(start: Screen, profileId: String = "catalog"): StubServer {
    val server = StubServer.shared()
    activity.homeViewModel.setUserSession(UserSession(profileId = profileId))
    // A fresh key each time, so that the navigation starts anew at [start] instead of keeping the
    // screen it remembered.
    val token = Any()
    activity.setContent { V3Theme { key(token) { AppNavigation(activity, start) } } }
    return server
}

/**
 * Idles the main looper on each poll so posted work and server answers reach the UI, and fails
 * after 10 seconds; with present false it waits for the text to disappear.
 */
fun AppRule.waitForText(text: String, present: Boolean = true) = waitUntil(10_000) {
    shadowOf(Looper.getMainLooper()).idle()
    onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() == present
}

fun AppRule.click(text: String) {
    waitForText(text)
    // When several nodes share the text, the first match is clicked.
    onAllNodesWithText(text).onFirst().performClick()
    waitForIdle()
}

fun AppRule.onNodeWithContentDescriptionClick(description: String) {
    onAllNodesWithContentDescription(description).onFirst().performClick()
    waitForIdle()
}

/** Clicks the poster card whose image is described as [title]. */
fun AppRule.clickCard(title: String) {
    waitForText(title)
    onAllNodesWithContentDescription(title).onFirst().performClick()
    waitForIdle()
}

fun AppRule.pressBack() {
    // Dispatches back the way the system button would, on the UI thread, so registered back
    // handlers run.
    runOnUiThread { activity.onBackPressedDispatcher.onBackPressed() }
    waitForIdle()
}
