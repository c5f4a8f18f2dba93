/*
 * Dispatches one call by kind to a Live TV helper: kind 0 builds a player view from the Context it
 * receives, kind 1 updates an existing PlayerView, and any other kind asks whether a Channel is a
 * favourite of the LiveTVViewModel. The fixed argument is cast again on every call. A wrong
 * pairing of kind and argument therefore fails with ClassCastException only when the callback is
 * invoked, not when it is built.
 */
package com.zalvatro.v3.ui.screens.livetv;

import kotlin.jvm.functions.Function1;

import android.content.Context;

import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.ui.PlayerView;

import com.zalvatro.v3.data.model.Channel;
import com.zalvatro.v3.viewmodel.LiveTVViewModel;

/**
 * One-argument callback. kind fixes both the target and the type argument must have.
 */
public final class LiveTvPlayerViewCallback implements Function1 {
    public final int kind;
    public final Object argument;

    public LiveTvPlayerViewCallback(int kind, Object argument) {
        this.kind = kind;
        this.argument = argument;
    }

    @Override
    public final Object invoke(Object obj) {
        // Cases 0 and 1 need an ExoPlayer in argument. Any other index needs a LiveTVViewModel there
        // and a Channel argument.
        switch (this.kind) {
            case 0:
                return LiveTVScreenKt.createPlayerView((ExoPlayer) this.argument, (Context) obj);
            case 1:
                return LiveTVScreenKt.updatePlayerView((ExoPlayer) this.argument, (PlayerView) obj);
            default:
                return ChannelGuideCallbacks.isFavorite((LiveTVViewModel) this.argument, (Channel) obj);
        }
    }
}
