package com.welrator.skinland;

import app.glide.RequestQueueLoaderFactory;

import app.net.RetryingRequest;

import app.network.HttpNetwork;

import app.network.stack.ConnectionStack;

import android.content.Context;
import android.support.v4.media.session.a;

import com.bumptech.glide.j_2;
import com.google.android.gms.internal.ads.B4;
import com.google.android.gms.internal.ads.K4_2;

import java.io.File;

/**
 * Builds a separate request queue for image loading, independent of App.requestQueue.
 */
public class MyAppGlideModule extends a {
    public MyAppGlideModule() {
        super(0);
    }

    @Override
    public final void H(Context context, j_2 glide) {


        // The disk cache lives under the app cache directory, which the system may clear when
        // storage runs low.
        File cacheDirectory = new File(context.getCacheDir(), "volley_glide");
        K4_2 cache = new K4_2(cacheDirectory, 2);

        HttpNetwork network = new HttpNetwork(new ConnectionStack(26));
        B4 requestQueue;
        requestQueue = new RetryingRequest(cache, network);
        requestQueue.d();
        glide.l(new RequestQueueLoaderFactory(requestQueue));
    }

}
