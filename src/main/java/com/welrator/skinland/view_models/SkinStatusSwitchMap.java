package com.welrator.skinland.view_models;

import com.welrator.skinland.models.AiTaskState;

/**
 * Номера веток switch для состояний задачи.
 */
public abstract class SkinStatusSwitchMap {
    public static final int[] $EnumSwitchMapping$0;

    static {
        // Sized by the enum's current constant count. Each state ordinal maps to a case number
        // from 1 to 6, and unmapped slots stay 0. The catches let the class still load if a
        // constant is missing at run time.
        int[] mapping = new int[AiTaskState.values().length];
        try {
            mapping[AiTaskState.COMPLETED.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[AiTaskState.IN_QUEUE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[AiTaskState.IN_PROGRESS.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[AiTaskState.CANCELLED.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[AiTaskState.FAILED.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[AiTaskState.ERROR.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = mapping;
    }
}
