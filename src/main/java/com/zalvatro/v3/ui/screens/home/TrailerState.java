package com.zalvatro.v3.ui.screens.home;

import m1.f0_2;

public enum TrailerState {
    CHECKING,
    IMAGE,
    PLAYING,
    FINISHED;

    /**
     * Built once from values(), and every getEntries call returns that same object.
     */
    private static final p2.a_2 $ENTRIES = f0_2.g(values());

    public static p2.a_2 getEntries() {
        return $ENTRIES;
    }
}
