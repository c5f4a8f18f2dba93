/*
 * Defers a filter chip call. invoke passes the stored label, selected flag, click callback and
 * changed value, followed by the Composer and unboxed Integer it receives. Variant 0 calls
 * MovieCatalogScreenKt.subFilterChipContent, and any other value, negatives included, calls
 * LiveTVScreenKt.liveTvFilterChip.
 */
package com.zalvatro.v3.ui.screens.home;

import androidx.compose.runtime.Composer;

import com.zalvatro.v3.ui.screens.livetv.LiveTVScreenKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class CatalogRowInvoker implements Function2 {
    // Selects the function that invoke forwards to.
    public final int variant;
    public final String label;
    public final boolean selected;
    public final Function0 onClick;
    public final int changed;

    /**
     * The constructor takes changed and variant first, unlike the field order, and both targets
     * receive the same arguments.
     */
    public CatalogRowInvoker(int changed, int variant, String label, Function0 onClick, boolean selected) {
        this.variant = variant;
        this.label = label;
        this.selected = selected;
        this.onClick = onClick;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        Composer composer = (Composer) object;
        int flags = ((Integer) object2).intValue();
        switch (this.variant) {
            case 0:
                return MovieCatalogScreenKt.subFilterChipContent(this.label, this.selected, this.onClick, this.changed, composer, flags);
            default:
                return LiveTVScreenKt.liveTvFilterChip(this.label, this.selected, this.onClick, this.changed, composer, flags);
        }
    }
}
