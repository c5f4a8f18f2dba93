/*
 * Gives a draw callback access to one captured float: for a DrawScope, selector 0 draws the kids
 * catalog bubbles and any other value draws the live TV header glow.
 */
package com.zalvatro.v3.ui.screens.home;

import androidx.compose.ui.graphics.drawscope.DrawScope;

import com.zalvatro.v3.ui.screens.livetv.LiveTVScreenKt;

import kotlin.jvm.functions.Function1;

public final class FloatLayoutLambda implements Function1 {
    public final int selector;
    /**
     * A final primitive captured once, so each draw pass uses the value from construction.
     */
    public final float value;

    public FloatLayoutLambda(float value, int selector) {
        this.selector = selector;
        this.value = value;
    }

    @Override
    public final Object invoke(Object it) {
        switch (this.selector) {
            case 0:
                DrawScope drawScope = (DrawScope) it;
                return KidsCatalogScreenKt.drawKidsBubbles(this.value, drawScope);
            default:
                DrawScope liveTvDrawScope = (DrawScope) it;
                return LiveTVScreenKt.drawHeaderGlow(this.value, liveTvDrawScope);
        }
    }
}
