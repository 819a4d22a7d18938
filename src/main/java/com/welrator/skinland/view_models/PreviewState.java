package com.welrator.skinland.view_models;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum PreviewState {
    Empty,
    Generating,
    Preview;

    public static EnumEntries getEntries() {
        return entries;
    }

    private static final EnumEntries entries;

    static {
        // Built once, when the class loads, from values().
        entries = EnumEntriesKt.enumEntries(values());
    }
}
