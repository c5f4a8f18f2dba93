package com.zalvatro.v3.ui.screens.livetv;

import kotlin.jvm.functions.Function1;
import androidx.compose.ui.geometry.Offset;

import androidx.compose.runtime.MutableState;

/**
 * Holds two states, and selectedArabicIndex picks one of four handlers.
 */
public final class LiveTvIndexedLambda implements Function1 {
    public final int selectedArabicIndex;
    public final MutableState f$0;
    public final MutableState f$1;

    public LiveTvIndexedLambda(MutableState mutableState, MutableState mutableState2, int i) {
        this.selectedArabicIndex = i;
        this.f$0 = mutableState;
        this.f$1 = mutableState2;
    }

    @Override
    public final Object invoke(Object obj) {
        // Case 0 takes an Offset event. The other cases unbox an Integer, which throws on null.
        switch (this.selectedArabicIndex) {
            case 0:
                return LiveTVScreenKt$LiveTVScreen$19$2$1$1.onInputEvent(this.f$0, this.f$1, (Offset) obj);
            case 1:
                return LiveTVScreenKt$LiveTVScreen$19$2$10.onIndexSelected(this.f$0, this.f$1, ((Integer) obj).intValue());
            case 2:
                return LiveTVScreenKt$LiveTVScreen$19$2$14$1.onFocusIndexChanged(this.f$0, this.f$1, ((Integer) obj).intValue());
            default:
                return LiveTVScreenKt$LiveTVScreen$19$2$14$1.onSelectedIndexChanged(this.f$0, this.f$1, ((Integer) obj).intValue());
        }
    }
}
