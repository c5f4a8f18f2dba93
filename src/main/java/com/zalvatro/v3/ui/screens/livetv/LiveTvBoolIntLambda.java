/*
 * Wraps statusIndicatorContent as a Composer-and-Integer callback, passing two captured booleans
 * and an int before the call's arguments.
 */
package com.zalvatro.v3.ui.screens.livetv;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

public final class LiveTvBoolIntLambda implements Function2 {
    public final boolean f$0;
    public final boolean f$1;
    public final int f$2;

    /**
     * The int is the first constructor argument but is stored and passed last.
     */
    public LiveTvBoolIntLambda(int i, boolean z, boolean z2) {
        this.f$0 = z;
        this.f$1 = z2;
        this.f$2 = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return LiveTVScreenKt.statusIndicatorContent(this.f$0, this.f$1, this.f$2, (Composer) obj, ((Integer) obj2).intValue());
    }
}
