package com.zalvatro.v3.ui.screens.home;

import m1.f0_2;

public enum KidsTab {
    MENU,
    MOVIES,
    SERIES,
    LIVETV;

    /**
     * Built once at class load from values(), in declaration order.
     */
    private static final p2.a_2 $ENTRIES = f0_2.g(values());

    public static p2.a_2 getEntries() {
        return $ENTRIES;
    }
}
