package com.zalvatro.v3.ui.screens.livetv;

import kotlin.jvm.functions.Function1;
import androidx.lifecycle.LifecycleOwner;

import androidx.compose.runtime.DisposableEffectScope;
import androidx.compose.runtime.MutableState;

import androidx.media3.exoplayer.ExoPlayer;

import com.zalvatro.v3.viewmodel.LiveTVViewModel;

import java.util.List;

import kotlinx.coroutines.CoroutineScope;

/**
 * Player effect callback with two shapes. The constructor used sets kind. f$10 is typed
 * Object because it holds either a lifecycle owner or a sixth state.
 */
public final class LiveTvPlayerEffect implements Function1 {
    public final int kind;
    public final ExoPlayer f$0;
    public final CoroutineScope f$1;
    public final List f$2;
    public final String f$3;
    public final LiveTVViewModel f$4;
    public final MutableState f$5;
    public final MutableState f$6;
    public final MutableState f$7;
    public final MutableState f$8;
    public final MutableState f$9;
    public final Object f$10;

    /**
     * Sets id 1. mutableState6 lands in f$10 and is cast back to MutableState for attachPlayerListener.
     */
    public LiveTvPlayerEffect(ExoPlayer exoPlayer, CoroutineScope coroutineScope, List list, String str, LiveTVViewModel liveTVViewModel, MutableState mutableState, MutableState mutableState2, MutableState mutableState3, MutableState mutableState4, MutableState mutableState5, MutableState mutableState6) {
        this.kind = 1;
        this.f$0 = exoPlayer;
        this.f$1 = coroutineScope;
        this.f$2 = list;
        this.f$3 = str;
        this.f$4 = liveTVViewModel;
        this.f$5 = mutableState;
        this.f$6 = mutableState2;
        this.f$7 = mutableState3;
        this.f$8 = mutableState4;
        this.f$9 = mutableState5;
        this.f$10 = mutableState6;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                // This call passes the fields in a different order from attachPlayerListener. Each
                // call must stay in step with its own constructor.
                return LiveTVScreenKt.observePlayerLifecycle((LifecycleOwner) this.f$10, this.f$0, this.f$2, this.f$5, this.f$6, this.f$1, this.f$4, this.f$3, this.f$7, this.f$8, this.f$9, (DisposableEffectScope) obj);
            default:
                return LiveTVScreenKt.attachPlayerListener(this.f$0, this.f$1, this.f$2, this.f$3, this.f$4, this.f$5, this.f$6, this.f$7, this.f$8, this.f$9, (MutableState) this.f$10, (DisposableEffectScope) obj);
        }
    }

    /**
     * Sets id 0. owner goes to f$10, and coroutineScope, passed sixth, still lands in f$1.
     */
    public LiveTvPlayerEffect(LifecycleOwner owner, ExoPlayer exoPlayer, List list, MutableState mutableState, MutableState mutableState2, CoroutineScope coroutineScope, LiveTVViewModel liveTVViewModel, String str, MutableState mutableState3, MutableState mutableState4, MutableState mutableState5) {
        this.kind = 0;
        this.f$10 = owner;
        this.f$0 = exoPlayer;
        this.f$2 = list;
        this.f$5 = mutableState;
        this.f$6 = mutableState2;
        this.f$1 = coroutineScope;
        this.f$4 = liveTVViewModel;
        this.f$3 = str;
        this.f$7 = mutableState3;
        this.f$8 = mutableState4;
        this.f$9 = mutableState5;
    }
}
