/*
 * Binds an ExoPlayer, a Modifier and two ints for a composable callback that takes a Composer and
 * an Integer; kind 0 renders through videoPlayerContent and any other value through
 * playerSurfaceContent, both with the same argument order.
 */
package com.zalvatro.v3.ui.screens.livetv;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.media3.exoplayer.ExoPlayer;

import kotlin.jvm.functions.Function2;

public final class LiveTvPlayerLambda implements Function2 {
    public final int kind;
    public final ExoPlayer f$0;
    public final Modifier f$1;
    public final int f$2;
    public final int f$3;

    /**
     * The kind is the last constructor argument; i2 and i3 become f$2 and f$3 in that order.
     */
    public LiveTvPlayerLambda(ExoPlayer exoPlayer, Modifier modifier, int i2, int i3, int i) {
        this.kind = i;
        this.f$0 = exoPlayer;
        this.f$1 = modifier;
        this.f$2 = i2;
        this.f$3 = i3;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                return LiveTVScreenKt.videoPlayerContent(this.f$0, this.f$1, this.f$2, this.f$3, (Composer) obj, ((Integer) obj2).intValue());
            default:
                return LiveTVScreenKt.playerSurfaceContent(this.f$0, this.f$1, this.f$2, this.f$3, (Composer) obj, ((Integer) obj2).intValue());
        }
    }
}
