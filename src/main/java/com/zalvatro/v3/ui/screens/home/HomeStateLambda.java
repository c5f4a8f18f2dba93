package com.zalvatro.v3.ui.screens.home;

import androidx.compose.runtime.State;
import androidx.compose.runtime.MutableState;

import com.zalvatro.v3.viewmodel.HomeViewModel;

import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlinx.coroutines.CoroutineScope;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import androidx.compose.foundation.lazy.LazyListScope;

/**
 * Each constructor fixes the selector and reuses the Object fields for different values. Invoke
 * casts them back by selector, so the field names only describe the first constructor.
 */
public final class HomeStateLambda implements Function1 {
    public final int selector;
    public final Object state;
    public final Object model;
    public final Object map;
    public final MutableState listState;
    public final Object pagerState;
    public final Object selectedIds;

    /**
     * Selector 0. State and pagerState arrive as MutableState, and invoke reads them as State (a
     * MutableState is one).
     */
    public HomeStateLambda(MutableState state, HomeViewModel homeViewModel, Map map, MutableState listState, MutableState pagerState, Set set) {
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
     * read back as MutableState.
     */
    public HomeStateLambda(MutableState listState, CoroutineScope coroutineScope, MutableState pagerState, MutableState modelState, MutableState mapState, MutableState selectedState) {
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
     * is cast to State in invoke.
     */
    public HomeStateLambda(List firstList, List secondList, Function0 function0, MutableState state, HomeViewModel homeViewModel, MutableState listState) {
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
                LazyListScope rowScope = (LazyListScope) it;
                return HomeScreenKt.homeListContent((State) this.state, (HomeViewModel) this.model, (Map) this.map, this.listState, (State) this.pagerState, (Set) this.selectedIds, rowScope);
            case 1:
                LazyListScope myListRowScope = (LazyListScope) it;
                return MyListScreenKt.buildMyListRows((List) this.pagerState, (List) this.map, (Function0) this.selectedIds, (State) this.state, (HomeViewModel) this.model, this.listState, myListRowScope);
            default:
                // The query text must be a String or null; any other type throws
                // ClassCastException.
                String queryText = (String) it;
                return SearchScreenKt.appendKeyAndSearch(this.listState, (CoroutineScope) this.state, (MutableState) this.pagerState, (MutableState) this.model, (MutableState) this.map, (MutableState) this.selectedIds, queryText);
        }
    }
}
