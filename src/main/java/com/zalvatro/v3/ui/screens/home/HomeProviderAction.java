/*
 * Zero-argument provider over one untyped captured value whose type the selector fixes. Selector 0
 * treats it as a Function1 and opens search, 1 as a Context and checks for a TV device, and any
 * other value as a List and returns the carousel page count.
 */
package com.zalvatro.v3.ui.screens.home;

import android.content.Context;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class HomeProviderAction implements Function0 {
    public final int selector;
    public final Object value;

    /**
     * Here the selector comes first and the value second.
     */
    public HomeProviderAction(int selector, Object value) {
        this.selector = selector;
        this.value = value;
    }

    @Override
    public final Object invoke() {
        switch (this.selector) {
            case 0:
                return HomeScreenKt.openSearch((Function1) this.value);
            case 1:
                return HomeScreenKt.isTvDevice((Context) this.value);
            default:
                return HomeScreenKt.carouselPageCount((List) this.value);
        }
    }
}
