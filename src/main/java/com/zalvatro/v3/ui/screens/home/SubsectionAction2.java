package com.zalvatro.v3.ui.screens.home;

import androidx.compose.runtime.MutableState;

import com.zalvatro.v3.data.model.Subsection;

import kotlinx.coroutines.CoroutineScope;

import kotlin.jvm.functions.Function0;

/**
 * Action bound to one subsection, a list state and a coroutine scope. Selector 0 and any other
 * value run two different catalog handlers with the same arguments.
 */
public final class SubsectionAction2 implements Function0 {
    public final int selector;
    public final MutableState listState;
    public final CoroutineScope scope;
    public final Subsection subsection;

    public SubsectionAction2(MutableState listState, CoroutineScope coroutineScope, Subsection subsection, int i) {
        this.selector = i;
        this.listState = listState;
        this.scope = coroutineScope;
        this.subsection = subsection;
    }

    @Override
    public final Object invoke() {
        switch (this.selector) {
            case 0:
                return MovieCatalogScreenKt.MovieCatalogScreen$lambda$31$lambda$25$lambda$24$lambda$23(this.listState, this.scope, this.subsection);
            default:
                return MovieCatalogScreenKt.MovieCatalogScreen$lambda$31$lambda$27$lambda$11$lambda$10(this.listState, this.scope, this.subsection);
        }
    }
}
