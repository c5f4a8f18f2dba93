package com.zalvatro.v3.ui.screens.home;

import android.content.Context;

import androidx.compose.ui.graphics.GraphicsLayerScope;

/**
 * flag is fixed at construction and is the same for every call.
 */
public final class BooleanDetailsHandler implements kotlin.jvm.functions.Function1 {
    public final int kind;
    public final boolean flag;

    public BooleanDetailsHandler(boolean flag, int kind) {
        this.kind = kind;
        this.flag = flag;
    }

    @Override
    public final Object invoke(Object value) {
        switch (this.kind) {
            case 0:
                return MovieDetailsActions.graphicsLayerBlock(this.flag, (GraphicsLayerScope) value);
            case 1:
                return SeriesDetailsActions.applyCardGraphicsLayer(this.flag, (GraphicsLayerScope) value);
            case 2:
                // Only this branch takes value as a Context, and it passes it before the flag.
                return HomeScreenKt.trailerBackgroundView((Context) value, this.flag);
            default:
                return HomeScreenKt.trailerBackgroundLayer(this.flag, (GraphicsLayerScope) value);
        }
    }
}
