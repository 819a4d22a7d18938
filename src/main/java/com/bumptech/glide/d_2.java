package com.bumptech.glide;

import android.content.SharedPreferences;

import androidx.room.RoomDatabase;
import androidx.room.coroutines.FlowUtil;

import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.flow.Flow;

/**
 * The app's static consent state and helper that the shrinker merged under this name (not a Glide
 * class). Only the members the main screen calls are here.
 */
public final class d_2 {
    /**
     * Restricted ("demo") mode: true while the stored consent does not allow ads. Loaded from the
     * "modePref" preference at start and recomputed by MainActivity.applyConsentChoice.
     */
    public static boolean a_3;

    private d_2() {
    }

    /**
     * Whether the IAB TCF purpose-consent string stored by the consent SDK matches pattern; for
     * example "^1.11.*" requires consent to purposes 1, 3 and 4.
     */
    public static boolean a(SharedPreferences prefs, String pattern) {
        return prefs.getString("IABTCF_PurposeConsents", "").matches(pattern);
    }

    /**
     * A flow that runs query on db now and again after each change to one of tables (Room's
     * observable query).
     */
    public static Flow g(RoomDatabase db, boolean inTransaction, String[] tables, Function1 query) {
        return FlowUtil.createFlow(db, inTransaction, tables, query);
    }
}
