// Stand-in for the AppLovin SDK (com.applovin, not served): ads never fill.
package com.applovin.impl.sdk.utils;

import android.graphics.Bitmap;
import android.widget.ImageView;

public final class ImageViewUtils {
    private ImageViewUtils() {
    }

    /** Shows bitmap in imageView. */
    public static void b(ImageView imageView, Bitmap bitmap) {
        imageView.setImageBitmap(bitmap);
    }
}
