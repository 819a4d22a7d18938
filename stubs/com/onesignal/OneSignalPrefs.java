// Stand-in for the OneSignal push SDK: its flags, kept in the app's own SharedPreferences file.
package com.onesignal;

import android.content.Context;

public final class OneSignalPrefs {
    public static final String PREFS_ONESIGNAL = "OneSignal";

    public static boolean getBool(String prefs, String key, boolean defValue) {
        Context context = OneSignal.appContext;
        return context == null ? defValue
                : context.getSharedPreferences(prefs, Context.MODE_PRIVATE).getBoolean(key, defValue);
    }

    public static void saveBool(String prefs, String key, boolean value) {
        Context context = OneSignal.appContext;
        if (context != null) {
            context.getSharedPreferences(prefs, Context.MODE_PRIVATE).edit().putBoolean(key, value).apply();
        }
    }
}
