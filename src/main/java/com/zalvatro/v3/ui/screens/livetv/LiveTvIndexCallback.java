package com.zalvatro.v3.ui.screens.livetv;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.functions.Function0;

public final class LiveTvIndexCallback implements Function0 {
    public final int kind;
    public final int f$0;
    public final Function1 f$1;

    /**
     * i2 is the id, and i is the index passed to the target.
     */
    public LiveTvIndexCallback(Function1 function1, int i, int i2) {
        this.kind = i2;
        this.f$1 = function1;
        this.f$0 = i;
    }

    @Override
    public final Object invoke() {
        // Ids 0 to 2 are explicit. Every other id calls selectItemIndex.
        switch (this.kind) {
            case 0:
                return CategoryTabCallbacks.onTabSelected(this.f$1, this.f$0);
            case 1:
                return LiveTVScreenKt.selectTabIndex(this.f$1, this.f$0);
            case 2:
                return LiveTVScreenKt.selectChannelIndex(this.f$1, this.f$0);
            default:
                return LiveTVScreenKt.selectItemIndex(this.f$1, this.f$0);
        }
    }
}
