package util;

import android.os.Bundle;

import com.welrator.skinland.App;

/**
 * Analytics events of the skin screens, sent through App.analytics.
 */
public final class AnalyticsUtil {
    private AnalyticsUtil() {
    }

    /** A screen was shown: screen name and the class that hosts it. */
    public static void logScreenView(String screenName, String screenClass) {
        Bundle params = new Bundle();
        params.putString("screen_name", screenName);
        params.putString("screen_class", screenClass);
        App.analytics.logEvent(params, "screen_view");
    }

    /** A skin was opened from a list: its web id and name. */
    public static void logSkinSelected(String webId, String name) {
        Bundle params = new Bundle();
        params.putString("item_id", webId);
        params.putString("item_name", name);
        params.putString("content_type", "skin");
        App.analytics.logEvent(params, "select_content");
    }
}
