/*
 * Builds a set of drawing objects: an empty Path, a paint h made fully transparent, a paint a_3
 * colored with d, and a FILL paint b plus its copy c. The values d, e and f share one base color
 * at alpha 68, 20 and 0.
 */
package U3;

public final class a {
    public final android.graphics.Path g;
    public final android.graphics.Paint h;
    public final android.graphics.Paint a_3;
    public final android.graphics.Paint b;
    public final android.graphics.Paint c;
    public final int d;
    public final int e;
    public final int f;

    public a() {
        this.g = new android.graphics.Path();
        android.graphics.Paint fillPaint = new android.graphics.Paint();
        this.h = fillPaint;
        android.graphics.Paint shadowPaint = new android.graphics.Paint();
        this.a_3 = shadowPaint;
        this.d = androidx.core.graphics.ColorUtils.setAlphaComponent(-16777216, 68);
        this.e = androidx.core.graphics.ColorUtils.setAlphaComponent(-16777216, 20);
        this.f = androidx.core.graphics.ColorUtils.setAlphaComponent(-16777216, 0);
        shadowPaint.setColor(this.d);
        fillPaint.setColor(0);
        android.graphics.Paint paint = new android.graphics.Paint(4);
        this.b = paint;
        paint.setStyle(android.graphics.Paint.Style.FILL);
        this.c = new android.graphics.Paint(paint);
    }

    /**
     * Each stop array matches the length of its color array: j gives three stops for i, and l
     * gives four for k.
     */
    public static final int[] i = new int[]{0, 0, 0};
    public static final float[] j = new float[]{0.0f, 0.5f, 1.0f};
    public static final int[] k = new int[]{0, 0, 0, 0};
    public static final float[] l = new float[]{0.0f, 0.0f, 0.5f, 1.0f};
}
