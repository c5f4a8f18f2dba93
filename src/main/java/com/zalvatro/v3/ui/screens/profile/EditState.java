/*
 * Two profile edit modes, name or icon, with an EnumEntries list built once from values() and
 * returned by getEntries.
 */
package com.zalvatro.v3.ui.screens.profile;

import kotlin.enums.EnumEntriesKt;

import kotlin.enums.EnumEntries;

public enum EditState {
    EDIT_NAME,
    EDIT_ICON;

    private static final EnumEntries ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return ENTRIES;
    }
}
