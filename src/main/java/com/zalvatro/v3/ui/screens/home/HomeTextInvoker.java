/*
 * Defers one of two overlay button calls that take the same label, icon, modifier, callback,
 * changed and defaultMask. When invoked with a Composer and an Integer, variant 0 calls
 * HomeScreenKt.overlayActionButton, and every other value calls smallOverlayButton. Both targets
 * share one signature, so the typed fields need no casts.
 */
package com.zalvatro.v3.ui.screens.home;

import androidx.compose.runtime.Composer;

import androidx.compose.ui.graphics.vector.ImageVector;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class HomeTextInvoker implements Function2 {
    // Selects the function that invoke forwards to.
    public final int variant;
    public final String label;
    public final ImageVector icon;
    public final androidx.compose.ui.Modifier modifier;
    public final Function0 onClick;
    public final int changed;
    /**
     * Travels beside changed to both targets unchanged, and invoke never reads it itself.
     */
    public final int defaultMask;

    public HomeTextInvoker(String label, ImageVector icon, androidx.compose.ui.Modifier modifier, Function0 onClick, int changed, int defaultMask, int variant) {
        this.variant = variant;
        this.label = label;
        this.icon = icon;
        this.modifier = modifier;
        this.onClick = onClick;
        this.changed = changed;
        this.defaultMask = defaultMask;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        // Both branches unbox the second argument with intValue, so a null Integer throws before
        // either target runs.
        switch (this.variant) {
            case 0:
                return HomeScreenKt.overlayActionButton(this.label, this.icon, this.modifier, this.onClick, this.changed, this.defaultMask, (Composer)object, ((Integer)object2).intValue());
            default:
                return HomeScreenKt.smallOverlayButton(this.label, this.icon, this.modifier, this.onClick, this.changed, this.defaultMask, (Composer)object, ((Integer)object2).intValue());
        }
    }
}
