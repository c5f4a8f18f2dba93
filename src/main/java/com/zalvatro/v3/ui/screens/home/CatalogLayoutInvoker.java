/*
 * Packages the arguments of one of two composable calls so they can run later as a two-argument
 * function taking a Composer and an Integer. The constructor used fixes variant. The SplitLayout
 * constructor sets 1, and invoke then calls LiveTVScreenKt.splitLayoutOption. The String
 * constructor sets 0, and invoke then calls MovieCatalogScreenKt.catalogFilterChipContent. The
 * fields are shared Object slots, so their runtime types depend on which constructor filled them.
 */
package com.zalvatro.v3.ui.screens.home;

import androidx.compose.runtime.Composer;

import com.zalvatro.v3.ui.screens.livetv.LiveTVScreenKt;
import com.zalvatro.v3.ui.screens.livetv.SplitLayout;

import androidx.compose.ui.graphics.vector.ImageVector;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class CatalogLayoutInvoker implements Function2 {
    // Selects the function that invoke forwards to.
    public final int variant;
    /**
     * Holds a SplitLayout for variant 1 and a String label for variant 0, and invoke casts it back
     * to match.
     */
    public final Object primary;
    public final int index;
    public final boolean enabled;
    /**
     * Holds a Function1 for variant 1 and an ImageVector for variant 0.
     */
    public final Object secondary;
    /**
     * Holds a Function1 for variant 1 and a Modifier for variant 0.
     */
    public final Object tertiary;
    public final Function0 onClick;
    public final int changed;

    public CatalogLayoutInvoker(SplitLayout primary, int index, boolean enabled, Function1 secondary, Function1 tertiary, Function0 onClick, int changed) {
        this.variant = 1;
        this.primary = primary;
        this.index = index;
        this.enabled = enabled;
        this.secondary = secondary;
        this.tertiary = tertiary;
        this.onClick = onClick;
        this.changed = changed;
    }

    /**
     * Here index and changed come last, while the SplitLayout constructor takes index second, so
     * call sites must follow each order.
     */
    public CatalogLayoutInvoker(String primary, ImageVector secondary, boolean enabled, androidx.compose.ui.Modifier tertiary, Function0 onClick, int index, int changed) {
        this.variant = 0;
        this.primary = primary;
        this.secondary = secondary;
        this.enabled = enabled;
        this.tertiary = tertiary;
        this.onClick = onClick;
        this.index = index;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        switch (this.variant) {
            case 0:
                // The second argument is unboxed with intValue, so a null Integer throws before
                // the target runs.
                return MovieCatalogScreenKt.catalogFilterChipContent((String)this.primary, (ImageVector)this.secondary, this.enabled, (androidx.compose.ui.Modifier)this.tertiary, this.onClick, this.index, this.changed, (Composer)object, ((Integer)object2).intValue());
            default:
                return LiveTVScreenKt.splitLayoutOption((SplitLayout)this.primary, this.index, this.enabled, (Function1)this.secondary, (Function1)this.tertiary, this.onClick, this.changed, (Composer)object, ((Integer)object2).intValue());
        }
    }
}
