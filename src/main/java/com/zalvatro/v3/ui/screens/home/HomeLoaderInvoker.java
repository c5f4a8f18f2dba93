package com.zalvatro.v3.ui.screens.home;

import P.g1_2;
import P.k0_2;

import android.content.Context;

import java.util.List;
import java.util.Set;

import x.o_2;

import v2.Function1;

/**
 * The four slots are untyped and cast per variant inside invoke, so the stored types must match
 * the variant.
 */
public final class HomeLoaderInvoker implements Function1 {
    // Selects the function that invoke forwards to.
    public final int variant;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;

    public HomeLoaderInvoker(Object first, Object second, Object third, Object fourth, int variant) {
        this.variant = variant;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    /**
     * Fixes variant 2. The third and fourth parameters are stored crosswise: the Function1 goes to
     * third and the last state to fourth, which matches the argument order of buildLiveTvSection.
     */
    public HomeLoaderInvoker(q.F_2 first, k0_2 second, k0_2 fourth, Function1 third) {
        this.variant = 2;
        this.first = first;
        this.second = second;
        this.fourth = fourth;
        this.third = third;
    }

    @Override
    public final Object invoke(Object object) {
        // Variant 1 casts the call argument to N_2. Variant 0 and all others cast it to o_2.
        switch (this.variant) {
            case 0:
                return HomeScreenKt.continueWatchingRow((List)this.first, (Set)this.second, (Function1)this.third, (Function1)this.fourth, (o_2)object);
            case 1:
                return HomeScreenKt.startTrailerBackground((String)this.first, (Context)this.second, (k0_2)this.third, (k0_2)this.fourth, (P.N_2)object);
            default:
                return KidsCatalogScreenKt.buildLiveTvSection((g1_2)this.first, (k0_2)this.second, (k0_2)this.fourth, (Function1)this.third, (o_2)object);
        }
    }
}
