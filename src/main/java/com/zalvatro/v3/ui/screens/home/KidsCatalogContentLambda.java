package com.zalvatro.v3.ui.screens.home;

import androidx.compose.animation.core.InfiniteTransition;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import java.util.List;
import java.util.Set;

import kotlin.jvm.functions.Function1;

import androidx.compose.foundation.lazy.LazyListScope;

/**
 * Builds the movies section for selector 0 and the series section for any other selector. Both
 * receive the same captured state in the same order.
 */
public final class KidsCatalogContentLambda implements Function1 {
    public final int selector;
    public final List items;
    public final State pagerState;
    public final MutableState listState;
    public final Set selectedIds;
    public final MutableState focusState;
    public final MutableState scrollState;

    /**
     * The pagerState parameter is an InfiniteTransition.TransitionAnimationState but the field is a
     * State. The assignment compiles only because TransitionAnimationState is a State.
     */
    public KidsCatalogContentLambda(List list, InfiniteTransition.TransitionAnimationState pagerState, MutableState listState, Set set, MutableState focusState, MutableState scrollState, int i) {
        this.selector = i;
        this.items = list;
        this.pagerState = pagerState;
        this.listState = listState;
        this.selectedIds = set;
        this.focusState = focusState;
        this.scrollState = scrollState;
    }

    @Override
    public final Object invoke(Object it) {
        switch (this.selector) {
            case 0:
                LazyListScope moviesScope = (LazyListScope) it;
                return KidsCatalogScreenKt.buildMoviesSection(this.items, this.pagerState, this.listState, this.selectedIds, this.focusState, this.scrollState, moviesScope);
            default:
                LazyListScope seriesScope = (LazyListScope) it;
                return KidsCatalogScreenKt.buildSeriesSection(this.items, this.pagerState, this.listState, this.selectedIds, this.focusState, this.scrollState, seriesScope);
        }
    }
}
