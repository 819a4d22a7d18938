// Stand-in for an internal AppLovin SDK class (com.applovin, not served) that app.events.BackgroundTask's
// AppLovin branches name; no app path constructs it: only the members the code names, trivial bodies.
package com.applovin.impl.sdk.utils;

import android.net.Uri;
import android.widget.ImageView;

import com.applovin.impl.sdk.k;

public final class ImageViewUtils {
    private ImageViewUtils() {
    }

    public static void e(String url, k sdk, ImageView view, Uri uri) {
    }
}
