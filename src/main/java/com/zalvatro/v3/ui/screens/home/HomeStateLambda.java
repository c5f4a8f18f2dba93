/*
 * Single-argument function with three roles. Selector 0 fills the home screen's lazy list and
 * selector 1 the My List rows, both from a LazyListScope. Selector 2 handles typed search text
 * from a String. Each constructor fixes its selector and spreads its arguments over the same
 * loosely typed slots, so a slot's name describes its contents only for selector 0. In every
 * branch the slots are read back in the same order the matching constructor took its parameters,
 * so constructor and call line up one to one.
 */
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

public final class HomeStateLambda implements Function1 {
    public final int selector;
    /**
     * Declared Object so each constructor can reuse it for a different kind of value.
     */
    public final Object uiState;
    public final Object model;
    public final Object focusRequesters;
    /**
     * A MutableState in every case: the overlay for selectors 0 and 1, and the query for selector
     * 2.
     */
    public final MutableState selectedOverlay;
    public final Object continueWatching;
    public final Object myListIds;

    /**
     * Selector 0. uiState and continueWatching arrive as MutableState, and invoke reads them as
     * State (a MutableState is one).
     */
    public HomeStateLambda(MutableState uiState, HomeViewModel homeViewModel, Map focusRequesters, MutableState selectedOverlay, MutableState continueWatching, Set myListIds) {
        this.selector = 0;
        this.uiState = uiState;
        this.model = homeViewModel;
        this.focusRequesters = focusRequesters;
        this.selectedOverlay = selectedOverlay;
        this.continueWatching = continueWatching;
        this.myListIds = myListIds;
    }

    /**
     * Selector 2. uiState holds the coroutine scope, and the other four Object fields hold states
     * read back as MutableState.
     */
    public HomeStateLambda(MutableState query, CoroutineScope scope, MutableState isSearching, MutableState searchJob, MutableState errorMessage, MutableState results) {
        this.selector = 2;
        this.selectedOverlay = query;
        this.uiState = scope;
        this.continueWatching = isSearching;
        this.model = searchJob;
        this.focusRequesters = errorMessage;
        this.myListIds = results;
    }

    /**
     * Selector 1. continueWatching and focusRequesters hold the two lists, myListIds holds the
     * callback, and uiState is cast to State in invoke.
     */
    public HomeStateLambda(List movies, List series, Function0 onBack, MutableState myList, HomeViewModel homeViewModel, MutableState selectedOverlay) {
        this.selector = 1;
        this.continueWatching = movies;
        this.focusRequesters = series;
        this.myListIds = onBack;
        this.uiState = myList;
        this.model = homeViewModel;
        this.selectedOverlay = selectedOverlay;
    }

    @Override
    public final Object invoke(Object it) {
        // Constructors only ever set 0, 1 or 2, so the default branch is reached only through the
        // search constructor.
        switch (this.selector) {
            case 0:
                LazyListScope rowScope = (LazyListScope) it;
                // Order here is uiState, model, focusRequesters, selectedOverlay,
                // continueWatching, myListIds, matching the first constructor, with the scope
                // last.
                return HomeScreenKt.homeListContent((State) this.uiState, (HomeViewModel) this.model, (Map) this.focusRequesters, this.selectedOverlay, (State) this.continueWatching, (Set) this.myListIds, rowScope);
            case 1:
                LazyListScope myListRowScope = (LazyListScope) it;
                // Passes movies, series, onBack, myList, the view model and the overlay in the
                // order the third constructor took them.
                return MyListScreenKt.buildMyListRows((List) this.continueWatching, (List) this.focusRequesters, (Function0) this.myListIds, (State) this.uiState, (HomeViewModel) this.model, this.selectedOverlay, myListRowScope);
            default:
                String queryText = (String) it;
                // Passes query, scope, isSearching, searchJob, errorMessage and results in the
                // search constructor's order, then the typed text.
                return SearchScreenKt.appendKeyAndSearch(this.selectedOverlay, (CoroutineScope) this.uiState, (MutableState) this.continueWatching, (MutableState) this.model, (MutableState) this.focusRequesters, (MutableState) this.myListIds, queryText);
        }
    }
}
