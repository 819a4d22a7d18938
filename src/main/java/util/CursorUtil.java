package util;

import android.graphics.Bitmap;
import android.os.Bundle;

import com.welrator.skinland.App;

import kotlin.Pair;

/**
 * Screen-view logging of the list screens, and the skin preview of the edit dialog (helpers the
 * shrinker merged into one holder).
 */
public final class CursorUtil {
    private CursorUtil() {
    }

    /** Logs a screen_view event with the screen's name and the activity that hosts it. */
    public static void log(String screenName, String screenClass) {
        Bundle params = new Bundle();
        params.putString("screen_name", screenName);
        params.putString("screen_class", screenClass);
        App.analytics.logEvent(params, "screen_view");
    }

    /** The front-view preview of a skin (app.util.CursorUtil.createPreview) and its model type. */
    public static Pair buildPreview(Bitmap skin, float density, int width, int height, String modelType, boolean overlay) {
        return app.util.CursorUtil.createPreview(skin, density, width, height, modelType, overlay);
    }
}
