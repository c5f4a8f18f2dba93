package com.zalvatro.v3.ui.screens.home;

import P.g1_2;
import P.k0_2;

import com.zalvatro.v3.viewmodel.HomeViewModel;

import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlinx.coroutines.CoroutineScope;

import v2.Function0;
import v2.Function1;

import x.o_2;

/**
 * Each constructor fixes the selector and reuses the Object fields for different values. Invoke
 * casts them back by selector, so the field names only describe the first constructor.
 */
public final class HomeStateLambda implements Function1 {
    public final int selector;
    public final Object state;
    public final Object model;
    public final Object map;
    public final k0_2 listState;
    public final Object pagerState;
    public final Object selectedIds;

    /**
     * Selector 0. State and pagerState arrive as k0_2 but invoke casts them to g1_2, so the passed
     * objects must also be g1_2.
     */
    public HomeStateLambda(k0_2 state, HomeViewModel homeViewModel, Map map, k0_2 listState, k0_2 pagerState, Set set) {
        this.selector = 0;
        this.state = state;
        this.model = homeViewModel;
        this.map = map;
        this.listState = listState;
        this.pagerState = pagerState;
        this.selectedIds = set;
    }

    /**
     * Selector 2. State holds the coroutine scope, and the other four Object fields hold states
     * read back as k0_2.
     */
    public HomeStateLambda(k0_2 listState, CoroutineScope coroutineScope, k0_2 pagerState, k0_2 modelState, k0_2 mapState, k0_2 selectedState) {
        this.selector = 2;
        this.listState = listState;
        this.state = coroutineScope;
        this.pagerState = pagerState;
        this.model = modelState;
        this.map = mapState;
        this.selectedIds = selectedState;
    }

    /**
     * Selector 1. PagerState and map hold the two lists, selectedIds holds the callback, and state
     * is cast to g1_2 in invoke.
     */
    public HomeStateLambda(List firstList, List secondList, Function0 function0, k0_2 state, HomeViewModel homeViewModel, k0_2 listState) {
        this.selector = 1;
        this.pagerState = firstList;
        this.map = secondList;
        this.selectedIds = function0;
        this.state = state;
        this.model = homeViewModel;
        this.listState = listState;
    }

    @Override
    public final Object invoke(Object it) {
        switch (this.selector) {
            case 0:
                o_2 rowScope = (o_2) it;
                return HomeScreenKt.HomeScreen$lambda$6$lambda$4$lambda$3$lambda$2$lambda$1((g1_2) this.state, (HomeViewModel) this.model, (Map) this.map, this.listState, (g1_2) this.pagerState, (Set) this.selectedIds, rowScope);
            case 1:
                o_2 myListRowScope = (o_2) it;
                return MyListScreenKt.MyListScreen$lambda$40$lambda$8$row((List) this.pagerState, (List) this.map, (Function0) this.selectedIds, (g1_2) this.state, (HomeViewModel) this.model, this.listState, myListRowScope);
            default:
                // The query text must be a String or null; any other type throws
                // ClassCastException.
                String queryText = (String) it;
                return SearchScreenKt.SearchScreen$lambda$28$lambda$13$lambda$12(this.listState, (CoroutineScope) this.state, (k0_2) this.pagerState, (k0_2) this.model, (k0_2) this.map, (k0_2) this.selectedIds, queryText);
        }
    }
}
