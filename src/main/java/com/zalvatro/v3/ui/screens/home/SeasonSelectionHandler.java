/*
 * One-argument builder that receives a LazyListScope and fills it either with a season's episode
 * list or with search result sections, using three values captured at construction.
 */
package com.zalvatro.v3.ui.screens.home;

import androidx.compose.runtime.MutableState;

import com.zalvatro.v3.data.local.WatchProgress;
import com.zalvatro.v3.data.model.SeasonGroup;

import java.util.ArrayList;

import androidx.compose.foundation.lazy.LazyListScope;

public final class SeasonSelectionHandler implements kotlin.jvm.functions.Function1 {
    /**
     * Only 0 is distinguished; all other values behave alike.
     */
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;

    /**
     * Kind 0 expects a SeasonGroup, a WatchProgress and a handler. Any other kind expects two
     * ArrayLists and a MutableState. Mismatches fail on invoke.
     */
    public SeasonSelectionHandler(Object first, Object second, Object third, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final Object invoke(Object value) {
        // Kind 0 passes the handler as a Function5 to buildEpisodeList; every other kind sends the
        // two ArrayLists and the MutableState to buildResultSections in the stored order.
        switch (this.kind) {
            case 0:
                return SeriesDetailsActions.buildEpisodeList((SeasonGroup) this.first, (WatchProgress) this.second, (kotlin.jvm.functions.Function5) this.third, (LazyListScope) value);
            default:
                return SearchScreenKt.buildResultSections((ArrayList) this.first, (ArrayList) this.second, (MutableState) this.third, (LazyListScope) value);
        }
    }
}
