package com.zalvatro.v3.ui.screens.home;

import P.k0_2;

import com.zalvatro.v3.data.local.WatchProgress;
import com.zalvatro.v3.data.model.ApiContent;

import g0.o_2;

import kotlinx.coroutines.CoroutineScope;

/**
 * The type and meaning of first, second and third depend on kind. A mismatched construction order
 * fails only when invoked, with ClassCastException.
 */
public final class ThreeArgCallback implements v2.a_2 {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;

    public ThreeArgCallback(Object first, Object second, Object third, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return SeriesDetailsActions.requestPlayback((v2.h_2) this.first, (WatchProgress) this.second, (ApiContent) this.third);
            case 1:
                return HomeScreenKt.scheduleFocus((CoroutineScope) this.first, (k0_2) this.second, (o_2) this.third);
            default:
                // Any kind other than 0 or 1 expects an action followed by two k0_2 values.
                return KidsCatalogScreenKt.onBackPressed((v2.a_2) this.first, (k0_2) this.second, (k0_2) this.third);
        }
    }
}
