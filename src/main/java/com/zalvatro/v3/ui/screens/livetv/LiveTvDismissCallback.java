/*
 * Adapts one MutableState into a zero-argument Function0 whose invoke hands the state to a handler
 * picked by kind. Ids 0 to 5 all end by setting the state to false, through three handler classes
 * that do the same thing; only other ids reach resetState.
 */
package com.zalvatro.v3.ui.screens.livetv;

import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function0;

/**
 * Zero-argument callback over one state. Ids 0 to 5 route to the dismiss handlers.
 */
public final class LiveTvDismissCallback implements Function0 {
    public final int kind;
    public final MutableState state;

    /**
     * The state comes before the id, and both stay fixed for the life of the instance.
     */
    public LiveTvDismissCallback(MutableState state, int kind) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        // Any id outside 0 to 5 calls resetState rather than failing.
        switch (this.kind) {
            case 0:
                return SplitChannelListCallbacks.onDismiss(this.state);
            case 1:
                return SplitMenuCallbacks.onSplitDismiss(this.state);
            case 2:
                return DismissCallbacks.onDismiss(this.state);
            case 3:
                return DismissCallbacks.onDismiss(this.state);
            case 4:
                return DismissCallbacks.onDismiss(this.state);
            case 5:
                return DismissCallbacks.onDismiss(this.state);
            default:
                return LiveTVScreenKt.resetState(this.state);
        }
    }
}
