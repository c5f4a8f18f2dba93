/*
 * A Function0 that calls MovieCatalogScreenKt.reloadCatalog with the catalog state, scope and
 * subsection it was built with, and returns that call's result. Because the three values are
 * public final fields, every invocation reloads the same subsection into the same state.
 */
package com.zalvatro.v3.ui.screens.home;

import androidx.compose.runtime.MutableState;

import com.zalvatro.v3.data.model.Subsection;

import kotlinx.coroutines.CoroutineScope;

import kotlin.jvm.functions.Function0;

/**
 * Action bound to one subsection, its catalog state and a coroutine scope: it (re)loads the
 * subsection's catalog into the state. Selector 0 and any other value do the same.
 */
public final class CatalogReloadAction implements Function0 {
    public final int selector;
    public final MutableState catalog;
    public final CoroutineScope scope;
    public final Subsection subsection;

    /**
     * The parameter order differs from the field order: catalog, scope and subsection come first,
     * then selector.
     */
    public CatalogReloadAction(MutableState catalog, CoroutineScope coroutineScope, Subsection subsection, int selector) {
        this.selector = selector;
        this.catalog = catalog;
        this.scope = coroutineScope;
        this.subsection = subsection;
    }

    @Override
    public final Object invoke() {
        switch (this.selector) {
            case 0:
                return MovieCatalogScreenKt.reloadCatalog(this.catalog, this.scope, this.subsection);
            default:
                return MovieCatalogScreenKt.reloadCatalog(this.catalog, this.scope, this.subsection);
        }
    }
}
