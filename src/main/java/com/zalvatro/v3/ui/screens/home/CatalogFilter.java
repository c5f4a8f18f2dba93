package com.zalvatro.v3.ui.screens.home;

import m1.f0_2;

public enum CatalogFilter {
    CATEGORY,
    YEAR,
    ABC;

    /**
     * Built once at class load from values(), so the entries follow declaration order.
     */
    private static final p2.a_2 $ENTRIES = f0_2.g(values());

    public static p2.a_2 getEntries() {
        return $ENTRIES;
    }
}
