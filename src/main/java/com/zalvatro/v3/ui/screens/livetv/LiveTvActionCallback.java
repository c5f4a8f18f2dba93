/*
 * Adapts one Function1 into a zero-argument Function0: invoke passes the wrapped callback to the
 * LiveTVScreenKt notify handler chosen by kind and returns that handler's result. Both fields are
 * final, so one instance always routes the same way.
 */
package com.zalvatro.v3.ui.screens.livetv;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.functions.Function0;

/**
 * Wraps one callback and forwards it to one of eleven notify handlers chosen by kind.
 */
public final class LiveTvActionCallback implements Function0 {
    public final int kind;
    public final Function1 callback;

    /**
     * The callback comes before the id, the same leading order LiveTvDismissCallback and
     * LiveTvIndexCallback use.
     */
    public LiveTvActionCallback(Function1 callback, int kind) {
        this.kind = kind;
        this.callback = callback;
    }

    /**
     * Nothing runs until invoke is called, and each call runs the handler again.
     */
    @Override
    public final Object invoke() {
        // Ids 0 to 9 map one to one. Every other id, including negatives, reaches
        // notifyFocusPlayer.
        switch (this.kind) {
            case 0:
                return LiveTVScreenKt.notifyBack(this.callback);
            case 1:
                return LiveTVScreenKt.notifyExpand(this.callback);
            case 2:
                return LiveTVScreenKt.notifyCollapse(this.callback);
            case 3:
                return LiveTVScreenKt.notifySplit(this.callback);
            case 4:
                return LiveTVScreenKt.notifyMini(this.callback);
            case 5:
                return LiveTVScreenKt.notifyRetry(this.callback);
            case 6:
                return LiveTVScreenKt.notifyNextChannel(this.callback);
            case 7:
                return LiveTVScreenKt.notifyPreviousChannel(this.callback);
            case 8:
                return LiveTVScreenKt.notifyFavoriteToggle(this.callback);
            case 9:
                return LiveTVScreenKt.notifyFocusChannels(this.callback);
            default:
                return LiveTVScreenKt.notifyFocusPlayer(this.callback);
        }
    }
}
