package com.zalvatro.v3.ui.screens.livetv;

import P.k0_2;

/**
 * Holds two states, and kind picks one of four handlers.
 */
public final class LiveTvIndexedLambda implements v2.c_2 {
    public final int kind;
    public final k0_2 f$0;
    public final k0_2 f$1;

    public LiveTvIndexedLambda(k0_2 mutableState, k0_2 mutableState2, int i) {
        this.kind = i;
        this.f$0 = mutableState;
        this.f$1 = mutableState2;
    }

    @Override
    public final Object invoke(Object obj) {
        // Case 0 takes an h0.b_2 event. The other cases unbox an Integer, which throws on null.
        switch (this.kind) {
            case 0:
                return SplitTouchCallbacks.onInputEvent(this.f$0, this.f$1, (h0.b_2) obj);
            case 1:
                return SplitChannelListCallbacks.onIndexSelected(this.f$0, this.f$1, ((Integer) obj).intValue());
            case 2:
                return ChannelGuideCallbacks.onFocusIndexChanged(this.f$0, this.f$1, ((Integer) obj).intValue());
            default:
                return ChannelGuideCallbacks.onSelectedIndexChanged(this.f$0, this.f$1, ((Integer) obj).intValue());
        }
    }
}
