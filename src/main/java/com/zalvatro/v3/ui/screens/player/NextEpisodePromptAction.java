/*
 * Answers the next-episode prompt: showNextEpisodePrompt is cleared before onPlayNext runs, so the
 * prompt is already hidden when the next episode starts, and the result is always Unit.
 */
package com.zalvatro.v3.ui.screens.player;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** The answer to the next-episode prompt (PlayerSourceAction kind 2). */
public final class NextEpisodePromptAction {
    private NextEpisodePromptAction() {
    }

    /** Hides the prompt, then plays the next episode. */
    public static Object playNext(Function0 onPlayNext, MutableState showNextEpisodePrompt) {
        showNextEpisodePrompt.setValue(false);
        onPlayNext.invoke();
        return Unit.INSTANCE;
    }
}
