package app.helpers;

import android.graphics.Bitmap;
import android.util.Pair;

/**
 * The skin-edit job's preview helper (app.events.BackgroundTask kind 0): the same front-view preview
 * that a new custom skin gets (app.util.CursorUtil.createPreview), as a pair of the bitmap and the
 * model type used.
 */
public final class CursorUtil {
    private CursorUtil() {
    }

    public static Pair renderHead(Bitmap skin, float density, int width, int height, String modelType, Boolean overlay) {
        kotlin.Pair preview = app.util.CursorUtil.createPreview(skin, density, width, height, modelType, overlay);
        return new Pair(preview.getFirst(), preview.getSecond());
    }
}
