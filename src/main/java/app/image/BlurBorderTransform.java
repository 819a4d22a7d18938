/*
 * A Glide transformation that draws the bitmap, shrunk by 4px in each dimension, into a pooled
 * bitmap of the output width. It then overlays an outer-blur alpha mask of that bitmap to form a
 * soft outline. The static helper does the same into a newly allocated bitmap, using a size the
 * caller gives and a top offset chosen by orientation. The identity methods make every instance
 * equal, so Glide treats all of them as one transformation in its cache keys.
 */
package app.image;

import android.graphics.Bitmap;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

// Scales a bitmap down by 4px and draws a blurred outline around it.
public final class BlurBorderTransform extends BitmapTransformation {
    /**
     * Hashed into the disk cache key. Changing these bytes makes earlier cached results miss.
     */
    public static final byte[] ID_BYTES = "com.welrator.skinland.utils.recycler_view.GlideRvTransform"
            .getBytes(StandardCharsets.UTF_8);

    @Override
    public Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        // Width is the requested output width and height keeps the source ratio. A 100px width
        // with a 50x80 source gives 160.
        int width = outWidth;
        int height = (int) (width / (float) toTransform.getWidth() * (float) toTransform.getHeight());

        BlurMaskFilter blurMaskFilter = new BlurMaskFilter(2.0f, BlurMaskFilter.Blur.OUTER);
        Paint BORDER_PAINT = new Paint();
        Bitmap.Config BITMAP_CONFIG = Bitmap.Config.ARGB_8888;

        BORDER_PAINT.setMaskFilter(blurMaskFilter);

        // The output bitmap comes from Glide's pool and is handed back to Glide as the result.
        Bitmap toReuse = pool.get(width, height, BITMAP_CONFIG);

        // For an output of 100x160, the source is scaled to 96x156 and drawn at x 2 to 98 and y 4
        // to 160. That leaves 2px at the left and right, 4px on top and none at the bottom.
        toTransform = Bitmap.createScaledBitmap(toTransform, width - 4, height - 4, false);

        int[] offset = new int[2];
        // offset receives where the blurred mask sits relative to the scaled image, so adding it
        // to the draw position lines the glow up with the image.
        Bitmap alpha = toTransform.extractAlpha(BORDER_PAINT, offset);

        Canvas canvas = new Canvas(toReuse);

        canvas.drawBitmap(toTransform, 2, 4, null);
        canvas.drawBitmap(alpha, offset[0] + 2, offset[1] + 4, null);

        alpha.recycle();

        return toReuse;
    }

    public static Bitmap addBlurBorder(Bitmap bitmap, int widthPx, int heightPx, boolean isPortrait) {
        float proportion = (float) bitmap.getWidth() / (float) bitmap.getHeight();

        // Landscape images take the height as width and keep their aspect ratio
        if (proportion > 1f) {
            // For example, a 200x100 bitmap asked for 50x80 becomes 80x40. Portrait and square
            // bitmaps keep the given size whatever their ratio.
            widthPx = heightPx;
            heightPx = (int) (widthPx * ((float) bitmap.getHeight() / (float) bitmap.getWidth()));
        }

        BlurMaskFilter blurMaskFilter = new BlurMaskFilter(2.0f, BlurMaskFilter.Blur.OUTER);
        Paint BORDER_PAINT = new Paint();

        BORDER_PAINT.setMaskFilter(blurMaskFilter);

        Bitmap bmpWithBorder = Bitmap.createBitmap(widthPx, heightPx, Bitmap.Config.ARGB_8888);

        bitmap = Bitmap.createScaledBitmap(bitmap, widthPx - 4, heightPx - 4, false);

        int[] offset = new int[2];
        Bitmap alpha = bitmap.extractAlpha(BORDER_PAINT, offset);

        Canvas canvas = new Canvas(bmpWithBorder);

        // isPortrait only moves the image and mask down by 4px instead of 2.
        canvas.drawBitmap(bitmap, 2, isPortrait ? 4 : 2, null);
        canvas.drawBitmap(alpha, offset[0] + 2, offset[1] + (isPortrait ? 4 : 2), null);

        alpha.recycle();
        // The mask and the scaled copy are both recycled; only the new bordered bitmap is
        // returned.
        bitmap.recycle();
        return bmpWithBorder;
    }

    @Override
    public boolean equals(Object o) {
        // Every instance equals every other, which matches the constant hashCode, so Glide can
        // reuse cached results across instances.
        return o instanceof BlurBorderTransform;
    }

    @Override
    public int hashCode() {
        return 1509364048;
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        messageDigest.update(ID_BYTES);
    }
}
