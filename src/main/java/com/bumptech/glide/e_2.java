package com.bumptech.glide;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import app.network.stack.ConnectionStack;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.DiskBasedCache;

import java.io.File;

/**
 * The app's static helpers that the shrinker merged under this name (not Glide's).
 */
public final class e_2 {
    private e_2() {
    }

    /** The default SharedPreferences. */
    public static SharedPreferences f(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context);
    }

    /**
     * A started Volley queue whose stack follows the server setting (ConnectionStack), built as
     * Volley.newRequestQueue builds it (that class also links the Apache client, which a JVM lacks).
     */
    public static RequestQueue l(Context context) {
        File cacheDir = new File(context.getCacheDir(), "volley");
        RequestQueue queue = new RequestQueue(new DiskBasedCache(cacheDir), new BasicNetwork(new ConnectionStack()));
        queue.start();
        return queue;
    }
}
