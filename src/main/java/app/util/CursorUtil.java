package app.util;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;

import kotlin.Pair;

/**
 * 2D previews of skin textures: the Alex/Steve model check and a flat front view of the figure
 * (head, body, arms and legs with their outer layers), as the skin dialogs show next to the
 * texture. Textures are 64x64, legacy 64x32 or HD 128x128.
 */
public final class CursorUtil {
    private CursorUtil() {
    }

    /**
     * "Alex" when the arms are 3 pixels wide (the columns a 4-pixel arm uses on the arm's top and
     * bottom faces are transparent), else "Steve". Legacy 64x32 textures are always Steve.
     */
    public static String getSkinModel(Bitmap skin, boolean isNew) {
        int s = Math.max(1, skin.getWidth() / 64);
        if (skin.getHeight() * 2 == skin.getWidth()) return "Steve";
        boolean slim = alpha(skin, 50 * s, 16 * s) == 0 && alpha(skin, 51 * s, 19 * s) == 0
                && alpha(skin, 50 * s, 19 * s) == 0;
        return slim ? "Alex" : "Steve";
    }

    /** Same as createPreview. */
    public static Pair renderPreview(Bitmap skin, float density, int width, int height, String modelType, Boolean overlay) {
        return createPreview(skin, density, width, height, modelType, overlay);
    }

    /**
     * Front view of the figure, 16x32 skin pixels scaled without smoothing into a width x height
     * bitmap and centred. A null model type is detected from the texture. Returns the bitmap and
     * the model type used.
     */
    public static Pair createPreview(Bitmap skin, float density, int width, int height, String modelType, Boolean overlay) {
        String model = modelType != null ? modelType : getSkinModel(skin, skin.getHeight() == 128);
        boolean slim = "Alex".equals(model);
        boolean legacy = skin.getHeight() * 2 == skin.getWidth();
        boolean layers = Boolean.TRUE.equals(overlay) && !legacy;
        int s = Math.max(1, skin.getWidth() / 64);
        Bitmap out = Bitmap.createBitmap(Math.max(1, width), Math.max(1, height), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(out);
        float unit = Math.min(width / 16f, height / 32f);
        float left = (width - 16 * unit) / 2f;
        float top = (height - 32 * unit) / 2f;
        Paint paint = new Paint();
        paint.setFilterBitmap(false);
        int arm = slim ? 3 : 4;
        // head, hat
        part(canvas, skin, paint, s, 8, 8, 8, 8, left + 4 * unit, top, unit, false);
        if (Boolean.TRUE.equals(overlay)) part(canvas, skin, paint, s, 40, 8, 8, 8, left + 4 * unit, top, unit, false);
        // body
        part(canvas, skin, paint, s, 20, 20, 8, 12, left + 4 * unit, top + 8 * unit, unit, false);
        if (layers) part(canvas, skin, paint, s, 20, 36, 8, 12, left + 4 * unit, top + 8 * unit, unit, false);
        // right arm (viewer's left) and left arm
        float armRight = left + (4 - arm) * unit;
        part(canvas, skin, paint, s, 44, 20, arm, 12, armRight, top + 8 * unit, unit, false);
        if (layers) part(canvas, skin, paint, s, 44, 36, arm, 12, armRight, top + 8 * unit, unit, false);
        if (legacy) {
            part(canvas, skin, paint, s, 44, 20, arm, 12, left + 12 * unit, top + 8 * unit, unit, true);
        } else {
            part(canvas, skin, paint, s, 36, 52, arm, 12, left + 12 * unit, top + 8 * unit, unit, false);
            if (layers) part(canvas, skin, paint, s, 52, 52, arm, 12, left + 12 * unit, top + 8 * unit, unit, false);
        }
        // right leg and left leg
        part(canvas, skin, paint, s, 4, 20, 4, 12, left + 4 * unit, top + 20 * unit, unit, false);
        if (layers) part(canvas, skin, paint, s, 4, 36, 4, 12, left + 4 * unit, top + 20 * unit, unit, false);
        if (legacy) {
            part(canvas, skin, paint, s, 4, 20, 4, 12, left + 8 * unit, top + 20 * unit, unit, true);
        } else {
            part(canvas, skin, paint, s, 20, 52, 4, 12, left + 8 * unit, top + 20 * unit, unit, false);
            if (layers) part(canvas, skin, paint, s, 4, 52, 4, 12, left + 8 * unit, top + 20 * unit, unit, false);
        }
        return new Pair(out, model);
    }

    /** Draws the texture area (x, y, w, h in 64-pixel units) at (dx, dy), optionally mirrored. */
    private static void part(Canvas canvas, Bitmap skin, Paint paint, int s, int x, int y, int w, int h,
                             float dx, float dy, float unit, boolean mirror) {
        Rect src = new Rect(x * s, y * s, (x + w) * s, (y + h) * s);
        if (src.right > skin.getWidth() || src.bottom > skin.getHeight()) return;
        RectF dst = new RectF(dx, dy, dx + w * unit, dy + h * unit);
        if (!mirror) {
            canvas.drawBitmap(skin, src, dst, paint);
            return;
        }
        canvas.save();
        Matrix flip = new Matrix();
        flip.setScale(-1f, 1f, dst.centerX(), dst.centerY());
        canvas.concat(flip);
        canvas.drawBitmap(skin, src, dst, paint);
        canvas.restore();
    }

    private static int alpha(Bitmap skin, int x, int y) {
        if (x >= skin.getWidth() || y >= skin.getHeight()) return 255;
        return skin.getPixel(x, y) >>> 24;
    }
}
