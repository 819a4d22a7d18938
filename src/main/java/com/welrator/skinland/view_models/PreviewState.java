/*
 * Three preview states, with their entries list built once in the static initializer from
 * values().
 */
package com.welrator.skinland.view_models;

import kotlin.enums.EnumEntries;

public enum PreviewState {
    Empty,
    Generating,
    Preview;

    public static EnumEntries getEntries() {
        return entries;
    }

    private static final EnumEntries entries;

    static {
        entries = com.bumptech.glide.d_2.i(values());
    }
}
