// Stand-in for Google Mobile Ads (com.google.android.gms.ads, not served): every load fills with an
// ad that shows nothing; showing it runs what a watched ad runs.
// Initialisation completes at once (on the main thread) with no adapters.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public final class MobileAds {

    private MobileAds() {
    }

    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        new Handler(Looper.getMainLooper()).post(
                () -> listener.onInitializationComplete(new InitializationStatus() {
                }));
    }

    /** The shrunk name the app's calls use for initialize. */
    public static void a(Context context, OnInitializationCompleteListener listener) {
        initialize(context, listener);
    }
}
