/*
 * Receives a Composer and a changed mask and forwards them, after the captured view model, the
 * header provider, the content and footer providers and the index, to a screen composable.
 * Selector 0 calls restartKidsCatalogScreen and any other value calls
 * MyListScreen$lambda$40$lambda$12, both with the same argument order.
 */
package com.zalvatro.v3.ui.screens.home;

import androidx.compose.runtime.Composer;

import com.zalvatro.v3.viewmodel.HomeViewModel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class HomeHeaderContentLambda implements Function2 {
    public final int selector;
    public final HomeViewModel model;
    public final Function0 headerProvider;
    public final Function1 contentProvider;
    public final Function1 footerProvider;
    /**
     * Never interpreted here, only passed as the int argument just before the composer.
     */
    public final int index;

    public HomeHeaderContentLambda(HomeViewModel homeViewModel, Function0 headerProvider, Function1 contentProvider, Function1 footerProvider, int index, int selector) {
        this.selector = selector;
        this.model = homeViewModel;
        this.headerProvider = headerProvider;
        this.contentProvider = contentProvider;
        this.footerProvider = footerProvider;
        this.index = index;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.selector) {
            case 0:
                Composer composer = (Composer) composerArg;
                // changed must arrive as a boxed Integer, and unboxing a null throws
                // NullPointerException.
                int changed = ((Integer) changedArg).intValue();
                return KidsCatalogScreenKt.restartKidsCatalogScreen(this.model, this.headerProvider, this.contentProvider, this.footerProvider, this.index, composer, changed);
            default:
                Composer myListComposer = (Composer) composerArg;
                int myListChanged = ((Integer) changedArg).intValue();
                return MyListScreenKt.MyListScreen$lambda$40$lambda$12(this.model, this.headerProvider, this.contentProvider, this.footerProvider, this.index, myListComposer, myListChanged);
        }
    }
}
