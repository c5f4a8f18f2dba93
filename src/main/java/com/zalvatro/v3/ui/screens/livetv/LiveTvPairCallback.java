package com.zalvatro.v3.ui.screens.livetv;

import androidx.compose.runtime.MutableState;

import com.zalvatro.v3.viewmodel.LiveTVViewModel;

import kotlin.jvm.functions.Function0;

/**
 * Zero-argument callback. kind picks one of four targets and fixes how f$0 and f$1
 * are cast.
 */
public final class LiveTvPairCallback implements Function0 {
    public final Object f$0;
    public final Object f$1;
    public final int kind;

    public LiveTvPairCallback(int i, Object obj, Object obj2) {
        this.kind = i;
        this.f$0 = obj;
        this.f$1 = obj2;
    }

    @Override
    public final Object invoke() {
        // Cases 0 to 2 need two states. Any other index needs a LiveTVViewModel and a String, or
        // the cast throws.
        switch (this.kind) {
            case 0:
                return SplitPanelCallbacks.onToggle((MutableState) this.f$0, (MutableState) this.f$1);
            case 1:
                return LiveTVScreenKt.toggleStatePair((MutableState) this.f$0, (MutableState) this.f$1);
            case 2:
                return LiveTVScreenKt.resetStatePair((MutableState) this.f$0, (MutableState) this.f$1);
            default:
                return LiveTVScreenKt.reloadChannels((LiveTVViewModel) this.f$0, (String) this.f$1);
        }
    }
}
