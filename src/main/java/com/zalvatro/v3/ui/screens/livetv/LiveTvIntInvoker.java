/*
 * Which handler runs is fixed at construction: kind 0 reaches
 * ChannelGuideCallbacks.onChannelIndexClicked, and any other value reaches
 * LiveTVScreenKt.onChannelIndexSelected. Both get the unboxed index first and the four states in
 * constructor order.
 */
package com.zalvatro.v3.ui.screens.livetv;

import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function1;

/**
 * Forwards an Integer argument, with four captured states, to one of two handlers chosen by
 * kind.
 */
public final class LiveTvIntInvoker implements Function1 {
    public final MutableState f$0;
    public final MutableState f$1;
    public final MutableState f$2;
    public final MutableState f$3;
    public final int kind;

    /**
     * The kind comes first, ahead of the four states.
     */
    public LiveTvIntInvoker(int i, MutableState mutableState, MutableState mutableState2, MutableState mutableState3, MutableState mutableState4) {
        this.kind = i;
        this.f$0 = mutableState;
        this.f$1 = mutableState2;
        this.f$2 = mutableState3;
        this.f$3 = mutableState4;
    }

    @Override
    public final Object invoke(Object obj) {
        // Unboxing a null argument throws NullPointerException before either handler runs.
        switch (this.kind) {
            case 0:
                return ChannelGuideCallbacks.onChannelIndexClicked(((Integer) obj).intValue(), this.f$0, this.f$1, this.f$2, this.f$3);
            default:
                return LiveTVScreenKt.onChannelIndexSelected(((Integer) obj).intValue(), this.f$0, this.f$1, this.f$2, this.f$3);
        }
    }
}
