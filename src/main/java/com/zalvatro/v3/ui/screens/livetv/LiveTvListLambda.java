package com.zalvatro.v3.ui.screens.livetv;

import java.util.List;

public final class LiveTvListLambda implements v2.c_2 {
    public final v2.c_2 f$0;
    public final List f$1;
    public final boolean f$2;
    public final boolean f$3;
    public final v2.c_2 f$4;
    public final int f$5;
    public final int f$6;
    public final v2.c_2 f$7;

    /**
     * Fields are filled out of argument order: i and i2 go to f$5 and f$6, function1 to f$7,
     * function12 to f$4, and function13 to f$0.
     */
    public LiveTvListLambda(List list, int i, int i2, v2.c_2 function1, boolean z, boolean z2, v2.c_2 function12, v2.c_2 function13) {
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
        // The single argument must be an x.o_2, or the cast throws.
        x.o_2 scope = (x.o_2) obj;
        return LiveTVScreenKt.buildChannelList(this.f$1, this.f$2, this.f$3, this.f$5, this.f$6, this.f$7, this.f$4, this.f$0, scope);
    }
}
