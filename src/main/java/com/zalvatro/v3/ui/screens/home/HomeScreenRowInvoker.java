/*
 * Defers a HomeScreenKt.seasonTab call. invoke passes the stored label, index, selected flag,
 * click callback and changed value, then the Composer and unboxed Integer it receives.
 */
package com.zalvatro.v3.ui.screens.home;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class HomeScreenRowInvoker implements Function2 {
    public final String label;
    public final int index;
    public final boolean selected;
    public final Function0 onClick;
    public final int changed;

    /**
     * The constructor takes index and changed first, while seasonTab receives label first, so
     * arguments at call sites follow this order instead.
     */
    public HomeScreenRowInvoker(int index, int changed, String label, Function0 onClick, boolean selected) {
        this.label = label;
        this.index = index;
        this.selected = selected;
        this.onClick = onClick;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        return HomeScreenKt.seasonTab(this.label, this.index, this.selected, this.onClick, this.changed, (Composer) object, ((Integer) object2).intValue());
    }
}
