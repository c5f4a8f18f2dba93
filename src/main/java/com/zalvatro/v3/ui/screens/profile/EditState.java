package com.zalvatro.v3.ui.screens.profile;

import m1.f0_2;

import p2.a_2;

public enum EditState {
    EDIT_NAME,
    EDIT_ICON;

    /**
     * Built once from values(), so the entries follow declaration order.
     */
    private static final a_2 $ENTRIES = f0_2.g(values());

    public static a_2 getEntries() {
        return $ENTRIES;
    }
}
