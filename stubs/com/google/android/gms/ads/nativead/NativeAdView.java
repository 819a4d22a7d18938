// Stand-in for Google Mobile Ads (com.google.android.gms.ads, not served): ads never fill.
// The container a native ad is shown in; with no ads it only holds its child views.
package com.google.android.gms.ads.nativead;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.google.android.gms.internal.ads.Oa;

public final class NativeAdView extends FrameLayout {
    // The media-view delegate; with no ads there is none.
    public Oa b;

    public NativeAdView(Context context) {
        super(context);
    }

    public NativeAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
