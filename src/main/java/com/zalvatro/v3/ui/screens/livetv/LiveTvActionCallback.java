package com.zalvatro.v3.ui.screens.livetv;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.functions.Function0;

/**
 * Wraps one callback and forwards it to one of eleven notify handlers chosen by kind.
 */
public final class LiveTvActionCallback implements Function0 {
    public final int kind;
    public final Function1 f$0;

    public LiveTvActionCallback(Function1 function1, int i) {
        this.kind = i;
        this.f$0 = function1;
    }

    @Override
    public final Object invoke() {
        // Ids 0 to 9 map one to one. Every other id, including negatives, reaches
        // notifyFocusPlayer.
        switch (this.kind) {
            case 0:
                return LiveTVScreenKt.notifyBack(this.f$0);
            case 1:
                return LiveTVScreenKt.notifyExpand(this.f$0);
            case 2:
                return LiveTVScreenKt.notifyCollapse(this.f$0);
            case 3:
                return LiveTVScreenKt.notifySplit(this.f$0);
            case 4:
                return LiveTVScreenKt.notifyMini(this.f$0);
            case 5:
                return LiveTVScreenKt.notifyRetry(this.f$0);
            case 6:
                return LiveTVScreenKt.notifyNextChannel(this.f$0);
            case 7:
                return LiveTVScreenKt.notifyPreviousChannel(this.f$0);
            case 8:
                return LiveTVScreenKt.notifyFavoriteToggle(this.f$0);
            case 9:
                return LiveTVScreenKt.notifyFocusChannels(this.f$0);
            default:
                return LiveTVScreenKt.notifyFocusPlayer(this.f$0);
        }
    }
}
