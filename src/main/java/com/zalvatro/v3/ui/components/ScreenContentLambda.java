/*
 * Packs the arguments of one of four composable calls into a Function2, so the call can run later
 * with only a Composer and a boxed int supplied. A constructor fills first, second, flags and
 * extraFlags. invoke then uses variant to pick the target, casts the stored objects to the types
 * that target takes, and returns its result. Variants 0 and 1 read first as a Modifier, while 2
 * and 3 read it as the item shown; second is a Function0 in every variant except 1, where it is
 * the badge String.
 */
package com.zalvatro.v3.ui.components;

import androidx.compose.runtime.Composer;

import androidx.compose.ui.Modifier;

import com.zalvatro.v3.ui.screens.home.HomeScreenKt;
import com.zalvatro.v3.ui.screens.home.KidsCatalogScreenKt;
import com.zalvatro.v3.ui.screens.home.KidsLiveTvItem;
import com.zalvatro.v3.ui.screens.home.SearchResult;
import com.zalvatro.v3.ui.screens.home.SearchScreenKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ScreenContentLambda implements Function2 {
    // Selects which composable call invoke() forwards to.
    public final int variant;
    public final Object first;
    public final int flags;
    public final Object second;
    public final int extraFlags;

    /**
     * Suits variants 2 and 3, whose targets take the item, flags, the Function0 action and
     * extraFlags in exactly this order.
     */
    public ScreenContentLambda(Object first, int flags, Function0 function0, int extraFlags, int variant) {
        this.variant = variant;
        this.first = first;
        this.flags = flags;
        this.second = function0;
        this.extraFlags = extraFlags;
    }

    /**
     * Suits variants 0 and 1: the Modifier goes into first, and second takes the action or the
     * badge text.
     */
    public ScreenContentLambda(Object second, Modifier modifier, int flags, int extraFlags, int variant) {
        this.variant = variant;
        this.second = second;
        this.first = modifier;
        this.flags = flags;
        this.extraFlags = extraFlags;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // Any variant other than 0, 1 or 2 falls to the search result card. A stored value of the
        // wrong type, or a changed that is not an Integer, throws ClassCastException at its cast,
        // and only once invoke runs.
        switch (this.variant) {
            case 0:
                Function0 function0 = (Function0) this.second;
                Modifier modifier = (Modifier) this.first;
                return AddProfileButtonKt.addProfileButtonContent(function0, modifier, this.flags, this.extraFlags, (Composer) composer, ((Integer) changed).intValue());
            case 1:
                return HomeScreenKt.typeBadge((String) this.second, (Modifier) this.first, this.flags, this.extraFlags, (Composer) composer, ((Integer) changed).intValue());
            case 2:
                return KidsCatalogScreenKt.renderLiveTvCard((KidsLiveTvItem) this.first, this.flags, (Function0) this.second, this.extraFlags, (Composer) composer, ((Integer) changed).intValue());
            default:
                return SearchScreenKt.updateSearchResultCard((SearchResult) this.first, this.flags, (Function0) this.second, this.extraFlags, (Composer) composer, ((Integer) changed).intValue());
        }
    }
}
