/*
 * Routes a one-argument callback to a helper that works on the MutableState given at construction,
 * picked by kind. Kinds 0 and 1 both update that state from a StreamErrorState, and kind 2 updates
 * it from a SplitLayout. Any other kind creates a texture view from a Context. An obj of the wrong
 * type fails its cast with ClassCastException only when the callback is invoked.
 */
package com.zalvatro.v3.ui.screens.livetv;

import kotlin.jvm.functions.Function1;

import androidx.compose.runtime.MutableState;

import android.content.Context;

/**
 * Wraps one state. kind decides the target and the type obj must have.
 */
public final class LiveTvStateSetter implements Function1 {
    public final int kind;
    public final MutableState state;

    public LiveTvStateSetter(MutableState state, int kind) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final Object invoke(Object obj) {
        // Cases 0 and 1 both take a StreamErrorState and set it. Case
        // 2 takes a SplitLayout, and any other index takes a Context.
        switch (this.kind) {
            case 0:
                return StreamErrorCallbacks.updateErrorState(this.state, (StreamErrorState) obj);
            case 1:
                return StreamErrorCallbacks.updateErrorState(this.state, (StreamErrorState) obj);
            case 2:
                return SplitMenuCallbacks.onSplitLayoutChanged(this.state, (SplitLayout) obj);
            default:
                return LiveTVScreenKt.createTextureView(this.state, (Context) obj);
        }
    }
}
