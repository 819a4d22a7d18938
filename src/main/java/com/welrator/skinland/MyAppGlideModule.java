/*
 * Routes Glide's loading of GlideUrl images through a Volley queue instead of Glide's default
 * loader. registerComponents builds that queue from a DiskBasedCache in the app's "volley_glide"
 * cache folder and a BasicNetwork over ConnectionStack. It then starts the queue and swaps it into
 * Glide's registry.
 */
package com.welrator.skinland;

import com.bumptech.glide.integration.volley.VolleyUrlLoader;

import app.net.RetryingRequest;

import com.android.volley.toolbox.BasicNetwork;

import app.network.stack.ConnectionStack;

import android.content.Context;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Registry;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.module.AppGlideModule;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.DiskBasedCache;

import java.io.File;
import java.io.InputStream;

public class MyAppGlideModule extends AppGlideModule {
    public MyAppGlideModule() {
        super();
    }

    @Override
    public final void registerComponents(Context context, Glide glide, Registry registry) {


        File cacheDirectory = new File(context.getCacheDir(), "volley_glide");
        DiskBasedCache cache = new DiskBasedCache(cacheDirectory, 2);

        BasicNetwork network = new BasicNetwork(new ConnectionStack());
        RequestQueue requestQueue;
        requestQueue = new RetryingRequest(cache, network);
        // Volley dispatches nothing until start is called, so the queue must be started before
        // Glide issues loads through it.
        requestQueue.start();
        registry.replace(GlideUrl.class, InputStream.class, new VolleyUrlLoader.Factory(requestQueue));
    }

}
