/*
 * Defers a SearchScreenKt.updateSearchSectionTitle call with a stored title, count, long value and
 * changed value.
 */
package com.zalvatro.v3.ui.screens.home;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

public final class SearchResultInvoker implements Function2 {
    public final String title;
    public final int count;
    public final long value;
    public final int changed;

    /**
     * Parameters arrive as count, changed, value and title, but invoke passes title, count, value
     * and changed, and the compiler cannot catch the two ints swapped at a call site.
     */
    public SearchResultInvoker(int count, int changed, long value, String title) {
        this.title = title;
        this.count = count;
        this.value = value;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        return SearchScreenKt.updateSearchSectionTitle(this.title, this.count, this.value, this.changed, (Composer)object, ((Integer)object2).intValue());
    }
}
