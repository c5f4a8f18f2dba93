/*
 * Three catalog filter constants; getEntries returns one shared list built from values() when the
 * class loads.
 */
package com.zalvatro.v3.ui.screens.home;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum CatalogFilter {
    CATEGORY,
    YEAR,
    ABC;

    private static final EnumEntries ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return ENTRIES;
    }
}
