// Stand-in for the AppLovin SDK (com.applovin, not served): an internal type the app's shared dispatchers name; no app path constructs it.
package com.applovin.impl.sdk.utils;

import android.graphics.Bitmap;
import android.widget.ImageView;
import android.net.Uri;
import com.applovin.impl.sdk.k;

public class ImageViewUtils {
    public static void g(com.applovin.impl.sdk.k sdk, Bitmap bitmap, ImageView view) {
    }

    private ImageViewUtils() {
    }

    public static void e(String url, k sdk, ImageView view, Uri uri) {
    }

    /** Shows bitmap in imageView. */
    public static void b(ImageView imageView, Bitmap bitmap) {
        imageView.setImageBitmap(bitmap);
    }
}
