/*
 * Lists two focus targets, CHANNELS then MINIPLAYER; getEntries returns one list built once when
 * the class loads.
 */
package com.zalvatro.v3.ui.screens.livetv;

import kotlin.enums.EnumEntriesKt;

import kotlin.enums.EnumEntries;

public enum LiveTVFocus {
    CHANNELS,
    MINIPLAYER;

    private static final EnumEntries ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return ENTRIES;
    }
}
