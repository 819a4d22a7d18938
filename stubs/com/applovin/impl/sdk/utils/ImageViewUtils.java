// Stand-in for the AppLovin SDK (com.applovin, not served): an internal type the app's shared dispatchers name; no app path constructs it.
package com.applovin.impl.sdk.utils;

import android.graphics.Bitmap;
import android.widget.ImageView;

public class ImageViewUtils {
    public static void g(com.applovin.impl.sdk.k sdk, Bitmap bitmap, ImageView view) {
    }
}
