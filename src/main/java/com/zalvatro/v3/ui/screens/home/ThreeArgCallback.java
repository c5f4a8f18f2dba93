/*
 * Zero-argument callback holding three untyped values that invoke casts by kind and hands to a
 * series playback request, a focus scheduler or a kids back handler.
 */
package com.zalvatro.v3.ui.screens.home;

import androidx.compose.runtime.MutableState;

import com.zalvatro.v3.data.local.WatchProgress;
import com.zalvatro.v3.data.model.ApiContent;

import androidx.compose.ui.focus.FocusRequester;

import kotlinx.coroutines.CoroutineScope;

import kotlin.jvm.functions.Function5;

public final class ThreeArgCallback implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;

    /**
     * No type check happens on construction, so a wrong combination only fails with
     * ClassCastException when invoke runs.
     */
    public ThreeArgCallback(Object first, Object second, Object third, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // Kind 0 expects a Function5, a WatchProgress and an ApiContent; kind 1 a
                // CoroutineScope, a MutableState and a FocusRequester.
                return SeriesDetailsActions.requestPlayback((Function5) this.first, (WatchProgress) this.second, (ApiContent) this.third);
            case 1:
                return HomeScreenKt.scheduleFocus((CoroutineScope) this.first, (MutableState) this.second, (FocusRequester) this.third);
            default:
                // Any kind other than 0 or 1 expects an action followed by two MutableState values.
                return KidsCatalogScreenKt.onBackPressed((kotlin.jvm.functions.Function0) this.first, (MutableState) this.second, (MutableState) this.third);
        }
    }
}
