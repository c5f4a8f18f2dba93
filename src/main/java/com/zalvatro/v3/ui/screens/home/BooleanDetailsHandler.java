package com.zalvatro.v3.ui.screens.home;

import android.content.Context;

import androidx.compose.ui.graphics.GraphicsLayerScope;

/**
 * isTv is fixed at construction and is the same for every call.
 */
public final class BooleanDetailsHandler implements kotlin.jvm.functions.Function1 {
    public final int kind;
    public final boolean isTv;

    public BooleanDetailsHandler(boolean isTv, int kind) {
        this.kind = kind;
        this.isTv = isTv;
    }

    @Override
    public final Object invoke(Object value) {
        switch (this.kind) {
            case 0:
                return MovieDetailsActions.graphicsLayerBlock(this.isTv, (GraphicsLayerScope) value);
            case 1:
                return SeriesDetailsActions.applyCardGraphicsLayer(this.isTv, (GraphicsLayerScope) value);
            case 2:
                // Only this branch takes value as a Context, and it passes it before isTv.
                return HomeScreenKt.trailerBackgroundView((Context) value, this.isTv);
            default:
                return HomeScreenKt.trailerBackgroundLayer(this.isTv, (GraphicsLayerScope) value);
        }
    }
}
