/*
 * Flips the player controls between shown and hidden on a tap and records when it happened in
 * lastInteractionTime. It returns Unit.INSTANCE so it can stand as a Kotlin function result.
 */
package com.zalvatro.v3.ui.screens.player;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.geometry.Offset;

import kotlin.Unit;

/** A tap on the player (PlayerViewHandler kind 0), as PointerTapHandler does it. */
public final class PlayerTapToggle {
    private PlayerTapToggle() {
    }

    /** Shows hidden controls and hides shown ones. */
    public static Object toggleControls(MutableState isControlsVisible, MutableState lastInteractionTime, Offset offset) {
        isControlsVisible.setValue(!((Boolean) isControlsVisible.getValue()));
        // The time is stamped on both show and hide, so every tap counts as an interaction.
        lastInteractionTime.setValue(System.currentTimeMillis());
        return Unit.INSTANCE;
    }
}
