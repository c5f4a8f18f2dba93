/*
 * Holds two untyped values and an id, and on invoke casts them for one of four targets. Each id
 * must be paired with values of the matching types, since the cast happens only when invoke runs,
 * never at construction.
 */
package com.zalvatro.v3.ui.screens.livetv;

import androidx.compose.runtime.MutableState;

import com.zalvatro.v3.viewmodel.LiveTVViewModel;

import kotlin.jvm.functions.Function0;

/**
 * Zero-argument callback. kind picks one of four targets and fixes how first and second
 * are cast.
 */
public final class LiveTvPairCallback implements Function0 {
    public final Object first;
    public final Object second;
    public final int kind;

    /**
     * Unlike the other callback classes here, the id comes first.
     */
    public LiveTvPairCallback(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke() {
        // Cases 0 to 2 need two states. Any other index needs a LiveTVViewModel and a String, or
        // the cast throws.
        switch (this.kind) {
            case 0:
                // Flips the first state and stamps the second with the current time.
                return SplitPanelCallbacks.onToggle((MutableState) this.first, (MutableState) this.second);
            case 1:
                return LiveTVScreenKt.toggleStatePair((MutableState) this.first, (MutableState) this.second);
            case 2:
                return LiveTVScreenKt.resetStatePair((MutableState) this.first, (MutableState) this.second);
            default:
                return LiveTVScreenKt.reloadChannels((LiveTVViewModel) this.first, (String) this.second);
        }
    }
}
