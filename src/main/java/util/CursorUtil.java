package util;

import android.os.Bundle;

import com.welrator.skinland.App;

/**
 * Screen-view logging of the list screens.
 */
public final class CursorUtil {
    private CursorUtil() {
    }

    /** Logs a screen_view event with the screen's name and the activity that hosts it. */
    public static void log(String screenName, String screenClass) {
        Bundle params = new Bundle();
        params.putString("screen_name", screenName);
        params.putString("screen_class", screenClass);
        App.analytics.logEvent("screen_view", params);
    }
}
