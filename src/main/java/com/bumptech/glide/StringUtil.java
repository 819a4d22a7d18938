package com.bumptech.glide;

/**
 * The app's SQL placeholder helper that the shrinker merged under this name (not Glide's; Room's
 * StringUtil.appendPlaceholders).
 */
public final class StringUtil {
    private StringUtil() {
    }

    /** Appends count comma-separated "?" placeholders to builder. */
    public static void appendPlaceholders(int count, StringBuilder builder) {
        androidx.room.util.StringUtil.appendPlaceholders(builder, count);
    }
}
