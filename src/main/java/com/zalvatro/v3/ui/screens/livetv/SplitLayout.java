package com.zalvatro.v3.ui.screens.livetv;

import m1.f0_2;

import p2.a_2;

public enum SplitLayout {
    EQUAL_2,
    BIG_SMALL;

    /**
     * Built once at class initialization from values(), in declared order.
     */
    private static final a_2 $ENTRIES = f0_2.g(values());

    public static a_2 getEntries() {
        return $ENTRIES;
    }
}
