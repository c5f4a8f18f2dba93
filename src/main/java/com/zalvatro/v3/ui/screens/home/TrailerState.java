/*
 * Four trailer states, declared in the order CHECKING, IMAGE, PLAYING, FINISHED.
 */
package com.zalvatro.v3.ui.screens.home;

import kotlin.enums.EnumEntriesKt;

public enum TrailerState {
    CHECKING,
    IMAGE,
    PLAYING,
    FINISHED;

    /**
     * Built once from values() at class initialization, so getEntries returns the same list on
     * every call.
     */
    private static final kotlin.enums.EnumEntries ENTRIES = EnumEntriesKt.enumEntries(values());

    public static kotlin.enums.EnumEntries getEntries() {
        return ENTRIES;
    }
}
