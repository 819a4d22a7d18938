package androidx.datastore.preferences.protobuf;

import android.os.Bundle;

import androidx.core.os.BundleKt;

import kotlin.Pair;

/**
 * A static helper the shrinker merged under this name (not a DataStore class): a one-entry Bundle
 * (androidx.core's bundleOf with one pair).
 */
public final class f_2 {
    private f_2() {
    }

    public static Bundle k(String key, Object value) {
        return BundleKt.bundleOf(new Pair<>(key, value));
    }
}
