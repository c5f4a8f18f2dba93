package com.zalvatro.v3.ui.screens.livetv;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.geometry.Offset;

import kotlin.jvm.functions.Function1;

/**
 * Holds two states, and kind picks one of four handlers.
 */
public final class LiveTvIndexedLambda implements Function1 {
    public final int kind;
    public final MutableState f$0;
    public final MutableState f$1;

    public LiveTvIndexedLambda(MutableState mutableState, MutableState mutableState2, int i) {
        this.kind = i;
        this.f$0 = mutableState;
        this.f$1 = mutableState2;
    }

    @Override
    public final Object invoke(Object obj) {
        // Case 0 takes an Offset event. The other cases unbox an Integer, which throws on null.
        switch (this.kind) {
            case 0:
                return SplitTouchCallbacks.onInputEvent(this.f$0, this.f$1, (Offset) obj);
            case 1:
                return SplitChannelListCallbacks.onCategorySelected(this.f$0, this.f$1, ((Integer) obj).intValue());
            case 2:
                return ChannelGuideCallbacks.onFocusIndexChanged(this.f$0, this.f$1, ((Integer) obj).intValue());
            default:
                return ChannelGuideCallbacks.onCategorySelected(this.f$0, this.f$1, ((Integer) obj).intValue());
        }
    }
}
