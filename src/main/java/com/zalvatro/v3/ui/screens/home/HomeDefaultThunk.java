/*
 * Zero-argument action with no state that only returns the result of
 * HomeScreenKt.settingsOverlayDismiss.
 */
package com.zalvatro.v3.ui.screens.home;

import kotlin.jvm.functions.Function0;

public final class HomeDefaultThunk implements Function0 {
    @Override
    public final Object invoke() {
        return HomeScreenKt.settingsOverlayDismiss();
    }
}
