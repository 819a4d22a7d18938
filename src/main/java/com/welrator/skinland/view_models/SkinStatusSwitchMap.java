/*
 * Maps each TaskStatus ordinal to a branch number from 1 to 6. Any ordinal not listed stays 0.
 */
package com.welrator.skinland.view_models;

import com.welrator.skinland.models.TaskStatus;

/**
 * Номера веток switch для состояний задачи.
 */
public abstract class SkinStatusSwitchMap {
    public static final int[] $EnumSwitchMapping$0;

    static {
        // Sized from values().length, so every ordinal is a valid index. If IN_QUEUE has ordinal
        // 3, then mapping[3] = 2.
        int[] mapping = new int[TaskStatus.values().length];
        // Each lookup is wrapped on its own, so a constant missing at run time leaves its slot 0
        // and the others are still filled.
        try {
            mapping[TaskStatus.COMPLETED.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[TaskStatus.IN_QUEUE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[TaskStatus.IN_PROGRESS.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[TaskStatus.CANCELLED.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[TaskStatus.FAILED.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[TaskStatus.ERROR.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = mapping;
    }
}
