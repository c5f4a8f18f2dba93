/*
 * Binds a Function1 and a fixed index into a zero-argument Function0, so a tab or row can report
 * its own position when tapped. Id 0 invokes the callback with the index directly; the other ids
 * hand both values to LiveTVScreenKt.
 */
package com.zalvatro.v3.ui.screens.livetv;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.functions.Function0;

public final class LiveTvIndexCallback implements Function0 {
    public final int kind;
    public final int index;
    public final Function1 callback;

    /**
     * kind is the id, and index is passed to the target.
     */
    public LiveTvIndexCallback(Function1 callback, int index, int kind) {
        // The constructor order is callback, index, kind, unlike the field order; callers must
        // pass the id last.
        this.kind = kind;
        this.callback = callback;
        this.index = index;
    }

    @Override
    public final Object invoke() {
        // Ids 0 to 2 are explicit. Every other id calls removeChannelAt.
        switch (this.kind) {
            case 0:
                return CategoryTabCallbacks.onTabSelected(this.callback, this.index);
            case 1:
                return LiveTVScreenKt.selectTabIndex(this.callback, this.index);
            case 2:
                return LiveTVScreenKt.selectChannelIndex(this.callback, this.index);
            default:
                return LiveTVScreenKt.removeChannelAt(this.callback, this.index);
        }
    }
}
