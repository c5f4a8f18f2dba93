/*
 * One-argument function that passes a stored list, view model and state holder to a row builder
 * working in a LazyListScope. Variant 0 calls MyListMovieRow.buildMovieRow, and any other value
 * calls MyListSeriesRow.buildSerieRow, each with the three fields in the same order.
 */
package com.zalvatro.v3.ui.screens.home;

import androidx.compose.runtime.MutableState;

import com.zalvatro.v3.viewmodel.HomeViewModel;

import java.util.List;

import androidx.compose.foundation.lazy.LazyListScope;

import kotlin.jvm.functions.Function1;

public final class MyListInvoker implements Function1 {
    // Selects the function that invoke forwards to.
    public final int variant;
    public final List items;
    public final HomeViewModel viewModel;
    public final MutableState state;

    /**
     * variant is last, and a value of 1 or -1 both select the series builder.
     */
    public MyListInvoker(List items, HomeViewModel viewModel, MutableState state, int variant) {
        this.variant = variant;
        this.items = items;
        this.viewModel = viewModel;
        this.state = state;
    }

    @Override
    public final Object invoke(Object object) {
        switch (this.variant) {
            case 0:
                return MyListMovieRow.buildMovieRow(this.items, this.viewModel, this.state, (LazyListScope)object);
            default:
                return MyListSeriesRow.buildSerieRow(this.items, this.viewModel, this.state, (LazyListScope)object);
        }
    }
}
