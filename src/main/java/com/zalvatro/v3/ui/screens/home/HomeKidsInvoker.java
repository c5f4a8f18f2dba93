package com.zalvatro.v3.ui.screens.home;

import androidx.compose.runtime.Composer;

import com.zalvatro.v3.data.model.ApiContent;
import com.zalvatro.v3.data.model.MovieCatalogItem;

import androidx.compose.ui.focus.FocusRequester;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * The two constructors fix the variant at 0 or 1. The extra field is a FocusRequester for movieCard and a
 * String for renderContentCard.
 */
public final class HomeKidsInvoker implements Function2 {
    // Selects the function that invoke forwards to.
    public final int variant;
    public final Object subject;
    public final boolean isInMyList;
    public final Object extra;
    public final Function0 onClick;
    public final int index;
    public final int changed;

    public HomeKidsInvoker(ApiContent subject, boolean isInMyList, FocusRequester extra, Function0 onClick, int index, int changed) {
        this.variant = 0;
        this.subject = subject;
        this.isInMyList = isInMyList;
        this.extra = extra;
        this.onClick = onClick;
        this.index = index;
        this.changed = changed;
    }

    /**
     * The order differs from the other constructor: extra comes before index, and isInMyList follows
     * index. Reordering the arguments at call sites changes meaning.
     */
    public HomeKidsInvoker(MovieCatalogItem subject, String extra, int index, boolean isInMyList, Function0 onClick, int changed) {
        this.variant = 1;
        this.subject = subject;
        this.extra = extra;
        this.index = index;
        this.isInMyList = isInMyList;
        this.onClick = onClick;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        // Only 0 or 1 can occur here, because no constructor takes a variant.
        switch (this.variant) {
            case 0:
                return HomeScreenKt.movieCard((ApiContent)this.subject, this.isInMyList, (FocusRequester)this.extra, this.onClick, this.index, this.changed, (Composer)object, ((Integer)object2).intValue());
            default:
                return KidsCatalogScreenKt.renderContentCard((MovieCatalogItem)this.subject, (String)this.extra, this.index, this.isInMyList, this.onClick, this.changed, (Composer)object, ((Integer)object2).intValue());
        }
    }
}
