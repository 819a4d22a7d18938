package com.google.android.gms.internal.measurement;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;

/**
 * The app's badge helper (merged by the shrinker under this name): draws a short text, such as the
 * new-skins count, as a badge into one layer of a layered icon.
 */
public final class z1 {
    private z1() {
    }

    /**
     * Puts a badge with text into layer index of icon; an empty text leaves the layer empty. With
     * circle the text sits on a filled circle, otherwise it is drawn alone.
     */
    public static void j(Context context, LayerDrawable icon, String text, int index, boolean circle) {
        if (index >= icon.getNumberOfLayers()) {
            return;
        }
        icon.mutate();
        icon.setDrawable(index, new Badge(context, text, circle));
        icon.invalidateSelf();
    }

    static final class Badge extends Drawable {
        private final String text;
        private final boolean circle;
        private final Paint circlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

        Badge(Context context, String text, boolean circle) {
            this.text = text;
            this.circle = circle;
            circlePaint.setColor(0xFFE53935);
            textPaint.setColor(0xFFFFFFFF);
            textPaint.setTextAlign(Paint.Align.CENTER);
            textPaint.setTextSize(10 * context.getResources().getDisplayMetrics().scaledDensity);
        }

        @Override
        public void draw(Canvas canvas) {
            if (text == null || text.isEmpty()) {
                return;
            }
            Rect bounds = getBounds();
            float radius = Math.min(bounds.width(), bounds.height()) / 4f;
            float cx = bounds.right - radius;
            float cy = bounds.top + radius;
            if (circle) {
                canvas.drawCircle(cx, cy, radius, circlePaint);
            }
            Rect textBounds = new Rect();
            textPaint.getTextBounds(text, 0, text.length(), textBounds);
            canvas.drawText(text, cx, cy + textBounds.height() / 2f, textPaint);
        }

        @Override
        public void setAlpha(int alpha) {
        }

        @Override
        public void setColorFilter(ColorFilter colorFilter) {
        }

        @Override
        public int getOpacity() {
            return PixelFormat.TRANSLUCENT;
        }
    }
}
