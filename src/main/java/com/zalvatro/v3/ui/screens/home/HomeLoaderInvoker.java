/*
 * One-argument function whose argument is a Compose scope, driven by four stored objects. Variant
 * 0 calls HomeScreenKt.continueWatchingRow with a List, a Set and two Function1 values. Variant 1
 * calls startTrailerBackground with a String, a Context and two MutableState holders. Other values
 * call KidsCatalogScreenKt.buildLiveTvSection. The generic constructor leaves the slot types to
 * its caller, while the typed constructor fixes variant 2.
 */
package com.zalvatro.v3.ui.screens.home;

import androidx.compose.animation.core.InfiniteTransition;
import androidx.compose.runtime.State;
import androidx.compose.runtime.MutableState;

import android.content.Context;

import java.util.List;
import java.util.Set;

import androidx.compose.foundation.lazy.LazyListScope;

import kotlin.jvm.functions.Function1;

public final class HomeLoaderInvoker implements Function1 {
    // Selects the function that invoke forwards to.
    public final int variant;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;

    /**
     * Slot types are not checked here. For example, variant 0 needs first to be a List and second
     * a Set, or invoke throws ClassCastException.
     */
    public HomeLoaderInvoker(Object first, Object second, Object third, Object fourth, int variant) {
        this.variant = variant;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    /**
     * The MutableState passed third is stored in fourth, and the Function1 passed last is stored
     * in third, matching the slots buildLiveTvSection reads in invoke.
     */
    public HomeLoaderInvoker(InfiniteTransition.TransitionAnimationState first, MutableState second, MutableState fourth, Function1 third) {
        this.variant = 2;
        this.first = first;
        this.second = second;
        this.fourth = fourth;
        this.third = third;
    }

    @Override
    public final Object invoke(Object object) {
        // Variant 1 casts the call argument to DisposableEffectScope. Variant 0 and all others cast it to LazyListScope.
        switch (this.variant) {
            case 0:
                return HomeScreenKt.continueWatchingRow((List)this.first, (Set)this.second, (Function1)this.third, (Function1)this.fourth, (LazyListScope)object);
            case 1:
                return HomeScreenKt.startTrailerBackground((String)this.first, (Context)this.second, (MutableState)this.third, (MutableState)this.fourth, (androidx.compose.runtime.DisposableEffectScope)object);
            default:
                return KidsCatalogScreenKt.buildLiveTvSection((State)this.first, (MutableState)this.second, (MutableState)this.fourth, (Function1)this.third, (LazyListScope)object);
        }
    }
}
