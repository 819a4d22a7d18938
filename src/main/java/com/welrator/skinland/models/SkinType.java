/*
 * Two skin models, each with a type string and a fixed arm description, plus lookup from a string
 * through the Companion object. fromString walks the cached entries in declaration order and
 * returns the first match or null.
 */
package com.welrator.skinland.models;

import kotlin.enums.EnumEntries;

import kotlin.NoWhenBranchMatchedException;

import java.util.Iterator;

import kotlin.text.StringsKt;

/**
 * Type strings equal the constant names; NorvaTraContent compares the model against "Alex"
 * case-sensitively, so these spellings matter.
 */
public enum SkinType {
    Alex("Alex"),
    Steve("Steve");

    private final String type;

    private static final EnumEntries entries = kotlin.enums.EnumEntriesKt.enumEntries(values());

    public static final Companion Companion = new Companion();

    SkinType(String type) {
        this.type = type;
    }

    public static EnumEntries getEntries() {
        return entries;
    }

    /**
     * Each of the two constants has its own case, so the default branch is never reached.
     */
    public final String getDescription() {
        switch (this) {
            case Alex:
                return "slim arms";
            case Steve:
                return "normal arms";
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    public final String getType() {
        return this.type;
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * Because case is ignored, "alex" and "ALEX" both give Alex. A null or unknown string
         * gives null, so callers must check the result.
         */
        public final SkinType fromString(String value) {
            Iterator iterator = SkinType.getEntries().iterator();
            while (iterator.hasNext()) {
                Object next = iterator.next();
                // Case-insensitive comparison
                if (StringsKt.equals(((SkinType) next).getType(), value, true)) {
                    return (SkinType) next;
                }
            }
            return null;
        }
    }
}
