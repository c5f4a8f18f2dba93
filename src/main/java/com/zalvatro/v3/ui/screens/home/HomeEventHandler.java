/*
 * One-argument event handler that routes the incoming value to a hero, continue-watching or
 * season-row helper depending on kind. The target field holds a HomeViewModel for kinds 0 and 1
 * and a MutableIntState for kind 2, and invoke casts it to match.
 */
package com.zalvatro.v3.ui.screens.home;

import androidx.compose.runtime.MutableState;

import com.zalvatro.v3.data.local.WatchProgress;
import com.zalvatro.v3.data.model.ApiContent;
import com.zalvatro.v3.viewmodel.HomeViewModel;

import androidx.compose.foundation.lazy.LazyListScope;

public final class HomeEventHandler implements kotlin.jvm.functions.Function1 {
    public final int kind;
    public final MutableState state;
    public final Object target;

    /**
     * Always builds kind 2, so the MutableIntState target meets the default branch's cast.
     */
    public HomeEventHandler(MutableState state, androidx.compose.runtime.MutableIntState intState) {
        this.kind = 2;
        this.state = state;
        this.target = intState;
    }

    /**
     * kind must be 0 or 1 here. A 2 would send a HomeViewModel into the default branch's MutableIntState
     * cast, which fails.
     */
    public HomeEventHandler(HomeViewModel homeViewModel, int kind, MutableState state) {
        this.kind = kind;
        this.target = homeViewModel;
        this.state = state;
    }

    @Override
    public final Object invoke(Object value) {
        switch (this.kind) {
            case 0:
                // Kind 0 expects an ApiContent value, kind 1 a WatchProgress and the default a
                // LazyListScope; any other type throws ClassCastException.
                return HeroItemActions.selectHeroMovie((HomeViewModel) this.target, this.state, (ApiContent) value);
            case 1:
                HomeViewModel viewModel = (HomeViewModel) this.target;
                return ContinueWatchingItemActions.onContinueWatchingPlay(viewModel, this.state, (WatchProgress) value);
            default:
                return SeriesDetailsActions.buildSeasonRow(this.state, (androidx.compose.runtime.MutableIntState) this.target, (LazyListScope) value);
        }
    }
}
