package com.bumptech.glide;

import android.content.Context;
import android.os.Looper;
import android.provider.Settings;

/**
 * The app's static helpers (not Glide's); only the members the database layer calls.
 */
public final class c_2 {
    // The device id that identifies this user to the server (pack creatorId, hashId).
    public static String C(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    // True on the main thread, where blocking database work must not run.
    public static boolean K() {
        return Looper.myLooper() == Looper.getMainLooper();
    }
}
