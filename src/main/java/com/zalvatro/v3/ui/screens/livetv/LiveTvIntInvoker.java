package com.zalvatro.v3.ui.screens.livetv;

import P.k0_2;

/**
 * Forwards an Integer argument, with four captured states, to one of two handlers chosen by
 * kind.
 */
public final class LiveTvIntInvoker implements v2.c_2 {
    public final k0_2 f$0;
    public final k0_2 f$1;
    public final k0_2 f$2;
    public final k0_2 f$3;
    public final int kind;

    public LiveTvIntInvoker(int i, k0_2 mutableState, k0_2 mutableState2, k0_2 mutableState3, k0_2 mutableState4) {
        this.kind = i;
        this.f$0 = mutableState;
        this.f$1 = mutableState2;
        this.f$2 = mutableState3;
        this.f$3 = mutableState4;
    }

    @Override
    public final Object invoke(Object obj) {
        // Index 0 picks the click handler. Any other value falls to onChannelIndexSelected.
        switch (this.kind) {
            case 0:
                // Unboxing throws if obj is null or not an Integer.
                return ChannelGuideCallbacks.onChannelIndexClicked(((Integer) obj).intValue(), this.f$0, this.f$1, this.f$2, this.f$3);
            default:
                return LiveTVScreenKt.onChannelIndexSelected(((Integer) obj).intValue(), this.f$0, this.f$1, this.f$2, this.f$3);
        }
    }
}
