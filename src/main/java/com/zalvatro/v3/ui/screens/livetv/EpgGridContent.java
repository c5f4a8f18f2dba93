package com.zalvatro.v3.ui.screens.livetv;

import kotlin.jvm.functions.Function1;
import androidx.compose.foundation.lazy.LazyListScope;

import java.util.List;

public final class EpgGridContent implements Function1 {
    public final Function1 f$0;
    public final List f$1;
    public final boolean f$2;
    public final boolean f$3;
    public final Function1 f$4;
    public final int f$5;
    public final int f$6;
    public final Function1 f$7;

    /**
     * Fields are filled out of argument order: i and i2 go to f$5 and f$6, function1 to f$7,
     * function12 to f$4, and function13 to f$0.
     */
    public EpgGridContent(List list, int i, int i2, Function1 function1, boolean z, boolean z2, Function1 function12, Function1 function13) {
        this.f$1 = list;
        this.f$2 = z;
        this.f$3 = z2;
        this.f$5 = i;
        this.f$6 = i2;
        this.f$7 = function1;
        this.f$4 = function12;
        this.f$0 = function13;
    }

    @Override
    public final Object invoke(Object obj) {
        // The single argument must be an LazyListScope, or the cast throws.
        LazyListScope scope = (LazyListScope) obj;
        return LiveTVScreenKt.buildChannelList(this.f$1, this.f$2, this.f$3, this.f$5, this.f$6, this.f$7, this.f$4, this.f$0, scope);
    }
}
