// Stand-in for the OneSignal push SDK (not served): its log call.
package com.onesignal;

import android.util.Log;

public final class n1_2 {
    /** Logs message when level (1 fatal ... 6 verbose) is within OneSignal.logLevel. */
    public static void a(int level, String message, Throwable error) {
        if (level <= OneSignal.logLevel) {
            Log.println(level >= 6 ? Log.VERBOSE : level == 5 ? Log.DEBUG : level == 4 ? Log.INFO
                    : level == 3 ? Log.WARN : Log.ERROR, "OneSignal",
                    error == null ? message : message + "\n" + Log.getStackTraceString(error));
        }
    }
}
