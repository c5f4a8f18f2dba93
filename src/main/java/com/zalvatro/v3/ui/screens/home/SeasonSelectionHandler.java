package com.zalvatro.v3.ui.screens.home;

import P.k0_2;

import com.zalvatro.v3.data.local.WatchProgress;
import com.zalvatro.v3.data.model.SeasonGroup;

import java.util.ArrayList;

import x.o_2;

public final class SeasonSelectionHandler implements v2.c_2 {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;

    /**
     * Kind 0 expects a SeasonGroup, a WatchProgress and a handler. Any other kind expects two
     * ArrayLists and a k0_2. Mismatches fail on invoke.
     */
    public SeasonSelectionHandler(Object first, Object second, Object third, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final Object invoke(Object value) {
        switch (this.kind) {
            case 0:
                return HomeScreenKt$SeriesDetailsOverlay$4.buildEpisodeList((SeasonGroup) this.first, (WatchProgress) this.second, (v2.h_2) this.third, (o_2) value);
            default:
                return SearchScreenKt.buildResultSections((ArrayList) this.first, (ArrayList) this.second, (k0_2) this.third, (o_2) value);
        }
    }
}
