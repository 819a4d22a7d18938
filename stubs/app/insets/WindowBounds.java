package app.insets;

import android.app.Activity;
import android.graphics.Rect;
import android.os.Build;

/**
 * Stands in for the window-bounds helper of Material's internals (restricted there): the bounds of
 * the activity's window (app.ui.navigation.GlobalLayoutHandler, kind 0).
 */
public final class WindowBounds {
    public static Rect getBounds(Activity activity) {
        if (Build.VERSION.SDK_INT >= 30) {
            return activity.getWindowManager().getCurrentWindowMetrics().getBounds();
        }
        Rect rect = new Rect();
        activity.getWindowManager().getDefaultDisplay().getRectSize(rect);
        return rect;
    }
}
