package com.bumptech.glide;

import android.content.SharedPreferences;

import androidx.room.RoomDatabase;
import androidx.room.coroutines.FlowUtil;

import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.flow.Flow;

/**
 * The app's static consent state and helper that the shrinker merged under this name (not a Glide
 * class). Only the members the code calls are here.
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
    /** Emoji metadata loaded (the loader callback view_models.BackgroundTask type 12 reports to). */
    public void t(Object metadataRepo) {
    }

    /** Emoji metadata failed to load (same callback). */
    public void r(Throwable failure) {
    }

    /**
     * A Flow that runs query on the database once and again after each change to tables (Room's
     * FlowUtil.createFlow).
     */
    public static Flow g(RoomDatabase database, boolean inTransaction, String[] tables, Function1 query) {
        return FlowUtil.createFlow(database, inTransaction, tables, query);
    }

    /** The entries list of an enum's values (Kotlin's enumEntries). */
    public static kotlin.enums.EnumEntries i(Enum[] values) {
        return kotlin.enums.EnumEntriesKt.enumEntries(values);
    }
}
