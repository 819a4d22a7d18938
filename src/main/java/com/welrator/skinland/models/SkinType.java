package com.welrator.skinland.models;

import enums.EntryList;

import errors.UnmatchedBranchException;

import java.util.Iterator;

import text.StringMatcher;

/**
 * Type strings equal the constant names; NorvaTraContent compares the model against "Alex"
 * case-sensitively, so these spellings matter.
 */
public enum SkinType {
    Alex("Alex"),
    Steve("Steve");

    private final String type;

    private static final EntryList entries = com.bumptech.glide.d_2.i(values());

    public static final Companion Companion = new Companion();

    SkinType(String type) {
        this.type = type;
    }

    public static EntryList getEntries() {
        return entries;
    }

    public final String getDescription() {
        switch (this) {
            case Alex:
                return "slim arms";
            case Steve:
                return "normal arms";
            default:
                throw new UnmatchedBranchException();
        }
    }

    public final String getType() {
        return this.type;
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * Returns null when nothing matches, including for an empty or unrecognised string.
         */
        public final SkinType fromString(String value) {
            Iterator iterator = SkinType.getEntries().iterator();
            while (iterator.hasNext()) {
                Object next = iterator.next();
                // Case-insensitive comparison
                if (StringMatcher.matches(((SkinType) next).getType(), value, true)) {
                    return (SkinType) next;
                }
            }
            return null;
        }
    }
}
