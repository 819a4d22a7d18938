/*
 * Task states, each with a value equal to its constant name and a readable description. Lookups go
 * through the Companion, which scans the cached entries in declaration order; the static fromValue
 * only forwards to it.
 */
package com.welrator.skinland.models;

import kotlin.enums.EnumEntries;

import kotlin.NoWhenBranchMatchedException;

import java.util.Iterator;

public enum TaskStatus {
    COMPLETED("COMPLETED"),
    FAILED("FAILED"),
    ERROR("ERROR"),
    IN_QUEUE("IN_QUEUE"),
    IN_PROGRESS("IN_PROGRESS"),
    CANCELLED("CANCELLED");

    private final String value;

    private static final EnumEntries entries = kotlin.enums.EnumEntriesKt.enumEntries(values());

    public static final Companion Companion = new Companion();

    TaskStatus(String value) {
        this.value = value;
    }

    public static EnumEntries getEntries() {
        return entries;
    }

    /**
     * Descriptions differ from the values in case and spelling: IN_PROGRESS gives "In progress..."
     * and CANCELLED gives "Canceled".
     */
    public final String getDescription() {
        switch (this) {
            case COMPLETED:
                return "Completed";
            case ERROR:
                return "Error";
            case FAILED:
                return "Failed";
            case IN_QUEUE:
                return "In queue";
            case IN_PROGRESS:
                return "In progress...";
            case CANCELLED:
                return "Canceled";
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    public final String getValue() {
        return this.value;
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * Unlike SkinType's lookup, this match is case-sensitive, so "COMPLETED" gives COMPLETED
         * but "completed" gives null. A null argument also gives null, because equals on a
         * non-null value returns false for null.
         */
        public final TaskStatus fromValue(String value) {
            Iterator iterator = TaskStatus.getEntries().iterator();
            while (iterator.hasNext()) {
                Object next = iterator.next();
                if (((TaskStatus) next).getValue().equals(value)) {
                    return (TaskStatus) next;
                }
            }
            return null;
        }
    }

    /** The constant whose value equals value exactly, or null. */
    public static TaskStatus fromValue(String value) {
        return Companion.fromValue(value);
    }
}
