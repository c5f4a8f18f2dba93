package com.zalvatro.v3.ui.screens.home;

import androidx.compose.runtime.Composer;

import androidx.compose.ui.graphics.vector.ImageVector;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Variant 0 expects extra to be a Function0 for textActionButton. Any other variant expects an ImageVector
 * for kidsIconLabel, and a mismatch throws at invoke.
 */
public final class HomeItemInvoker implements Function2 {
    // Selects the function that invoke forwards to.
    public final int variant;
    public final String label;
    public final Object extra;
    public final int changed;

    /**
     * The order is changed, then variant, then extra and label last. The first two are both int,
     * so a swap still compiles.
     */
    public HomeItemInvoker(int changed, int variant, Object extra, String label) {
        this.variant = variant;
        this.label = label;
        this.extra = extra;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        switch (this.variant) {
            case 0:
                return HomeScreenKt.textActionButton(this.label, (Function0)this.extra, this.changed, (Composer)object, ((Integer)object2).intValue());
            default:
                return KidsCatalogScreenKt.kidsIconLabel(this.label, (ImageVector)this.extra, this.changed, (Composer)object, ((Integer)object2).intValue());
        }
    }
}
