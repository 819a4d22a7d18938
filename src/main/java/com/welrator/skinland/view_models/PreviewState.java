package com.welrator.skinland.view_models;

import enumutil.EntryList;

public enum PreviewState {
    Empty,
    Generating,
    Preview;

    public static EntryList getEntries() {
        return entries;
    }

    private static final EntryList entries;

    static {
        // Built once, when the class loads, from values().
        entries = com.bumptech.glide.d_2.i(values());
    }
}
