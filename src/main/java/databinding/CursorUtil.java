package databinding;

import com.welrator.skinland.App;

// State the main screen drops when the catalog's filter changes.
public final class CursorUtil {
    private CursorUtil() {
    }

    // The list starts again from the top under the new filter.
    public static void reset() {
        App.savedPosition = 0;
    }
}
