/*
 * Fills a LazyListScope with the kids catalog's movies section for selector 0 or its series
 * section otherwise. Both builders get the same six captured values, unchanged and in constructor
 * order.
 */
package com.zalvatro.v3.ui.screens.home;

import androidx.compose.animation.core.InfiniteTransition;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import java.util.List;
import java.util.Set;

import kotlin.jvm.functions.Function1;

import androidx.compose.foundation.lazy.LazyListScope;

public final class KidsCatalogContentLambda implements Function1 {
    public final int selector;
    public final List recentItems;
    public final State bounce;
    /**
     * The final field fixes which state holder is used, while the value inside it can still change
     * between invocations.
     */
    public final MutableState currentTab;
    public final Set myListIds;
    public final MutableState catalogItems;
    public final MutableState selected;

    /**
     * The bounce parameter is an InfiniteTransition.TransitionAnimationState but the field is a
     * State. The assignment compiles only because TransitionAnimationState is a State.
     */
    public KidsCatalogContentLambda(List recentItems, InfiniteTransition.TransitionAnimationState bounce, MutableState currentTab, Set myListIds, MutableState catalogItems, MutableState selected, int selector) {
        this.selector = selector;
        this.recentItems = recentItems;
        this.bounce = bounce;
        this.currentTab = currentTab;
        this.myListIds = myListIds;
        this.catalogItems = catalogItems;
        this.selected = selected;
    }

    @Override
    public final Object invoke(Object it) {
        // Both branches pass the same seven arguments in the same order, so only the builder
        // called differs.
        switch (this.selector) {
            case 0:
                LazyListScope moviesScope = (LazyListScope) it;
                return KidsCatalogScreenKt.buildMoviesSection(this.recentItems, this.bounce, this.currentTab, this.myListIds, this.catalogItems, this.selected, moviesScope);
            default:
                LazyListScope seriesScope = (LazyListScope) it;
                return KidsCatalogScreenKt.buildSeriesSection(this.recentItems, this.bounce, this.currentTab, this.myListIds, this.catalogItems, this.selected, seriesScope);
        }
    }
}
