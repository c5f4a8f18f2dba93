package com.zalvatro.v3.ui.screens.livetv;

import kotlin.jvm.functions.Function1;

import android.content.Context;

import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.ui.PlayerView;

import com.zalvatro.v3.data.model.Channel;
import com.zalvatro.v3.viewmodel.LiveTVViewModel;

/**
 * One-argument callback. kind fixes both the target and the type f$0 must have.
 */
public final class LiveTvPlayerViewCallback implements Function1 {
    public final int kind;
    public final Object f$0;

    public LiveTvPlayerViewCallback(int i, Object obj) {
        this.kind = i;
        this.f$0 = obj;
    }

    @Override
    public final Object invoke(Object obj) {
        // Cases 0 and 1 need an ExoPlayer in f$0. Any other index needs a LiveTVViewModel there
        // and a Channel argument.
        switch (this.kind) {
            case 0:
                return LiveTVScreenKt.createPlayerView((ExoPlayer) this.f$0, (Context) obj);
            case 1:
                return LiveTVScreenKt.updatePlayerView((ExoPlayer) this.f$0, (PlayerView) obj);
            default:
                return ChannelGuideCallbacks.isFavorite((LiveTVViewModel) this.f$0, (Channel) obj);
        }
    }
}
