package com.zalvatro.v3.ui.screens.home;

import P.k0_2;

import com.zalvatro.v3.data.local.WatchProgress;
import com.zalvatro.v3.data.model.ApiContent;
import com.zalvatro.v3.viewmodel.HomeViewModel;

import x.o_2;

public final class HomeEventHandler implements v2.c_2 {
    public final int kind;
    public final k0_2 state;
    public final Object target;

    /**
     * Always kind 2. target holds intState, not a view model.
     */
    public HomeEventHandler(k0_2 state, P.j0_2 intState) {
        this.kind = 2;
        this.state = state;
        this.target = intState;
    }

    /**
     * kind must be 0 or 1 here. A 2 would send a HomeViewModel into the default branch's P.j0_2
     * cast, which fails.
     */
    public HomeEventHandler(HomeViewModel homeViewModel, int kind, k0_2 state) {
        this.kind = kind;
        this.target = homeViewModel;
        this.state = state;
    }

    @Override
    public final Object invoke(Object value) {
        switch (this.kind) {
            case 0:
                return HeroItemActions.selectHeroMovie((HomeViewModel) this.target, this.state, (ApiContent) value);
            case 1:
                HomeViewModel viewModel = (HomeViewModel) this.target;
                return ContinueWatchingItemActions.onContinueWatchingPlay(viewModel, this.state, (WatchProgress) value);
            default:
                return SeriesDetailsActions.buildSeasonRow(this.state, (P.j0_2) this.target, (o_2) value);
        }
    }
}
