/*
 * Holds a label, Modifier, active flag and action, and replays them into one of three composables
 * when invoked with a Composer and a boxed int. Every variant receives the same argument list in
 * the same order, so variant alone decides the target.
 */
package com.zalvatro.v3.ui.components;

import androidx.compose.runtime.Composer;

import androidx.compose.ui.Modifier;

import com.zalvatro.v3.ui.screens.home.HomeScreenKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class TextInputLambda implements Function2 {
    // Selects which composable call invoke() forwards to.
    public final int variant;
    public final String text;
    public final Modifier modifier;
    public final boolean active;
    public final Function0 action;
    public final int flags;
    public final int extraFlags;

    public TextInputLambda(String text, Modifier modifier, boolean active, Function0 action, int flags, int extraFlags, int variant) {
        this.variant = variant;
        this.text = text;
        this.modifier = modifier;
        this.active = active;
        this.action = action;
        this.flags = flags;
        this.extraFlags = extraFlags;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // Variant 0 draws a keyboard key and 1 a home tab. Variant 2 and any other value fall to
        // the category chip, so an unexpected variant yields a chip rather than an error.
        switch (this.variant) {
            case 0:
                return CustomKeyboardKt.keyboardKeyContent(this.text, this.modifier, this.active, this.action, this.flags, this.extraFlags, (Composer) composer, ((Integer) changed).intValue());
            case 1:
                return HomeScreenKt.homeTabItem(this.text, this.modifier, this.active, this.action, this.flags, this.extraFlags, (Composer) composer, ((Integer) changed).intValue());
            default:
                return HomeScreenKt.categoryChip(this.text, this.modifier, this.active, this.action, this.flags, this.extraFlags, (Composer) composer, ((Integer) changed).intValue());
        }
    }
}
