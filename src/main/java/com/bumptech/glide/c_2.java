package com.bumptech.glide;

import android.content.Context;
import android.os.Looper;
import android.provider.Settings;

import java.io.File;

/**
 * The app's own static helpers (the name is where the code reaches them; this is not Glide's).
 */
public final class c_2 {
    private c_2() {
    }

    /** Whether this runs on the main thread. */
    public static boolean K() {
        return Looper.myLooper() == Looper.getMainLooper();
    }

    /** This device's id, sent as the creator or reporter id. */
    public static String C(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    /** Deletes a file, or a folder with everything in it. */
    public static void v(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                v(child);
            }
        }
        file.delete();
    }
}
