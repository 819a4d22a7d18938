/*
 * Holds ad and upload settings as static fields shared across the app, starting from defaults and
 * refreshed from a remote config. fetchConfig posts a ConfigRequest on App.requestQueue, and a
 * kind 0 CallbackHandler whose target is the SharedPreferences obtained here later copies the
 * parsed response into these fields, saves them and posts allowUpload to allowUploadData.
 */
package app.ads;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.lifecycle.MutableLiveData;

import com.android.volley.DefaultRetryPolicy;

import com.welrator.skinland.App;

import java.io.Serializable;

public abstract class AppConfig implements Serializable {
    public static final MutableLiveData<Boolean> allowUploadData;
    public static boolean allowUpload = true;
    public static Integer aiUpload;
    public static int cooldownSec;
    public static boolean fetchPending;
    public static int adCount = 0;
    public static int adShowAt = 20;
    public static long lastFetchTime = 0;
    public static int maxVideos = 0;
    public static int svAdCount = 0;
    public static int svAdShowAt = 5;
    public static boolean latestVersion = true;
    /** Read by App at start; the remote config is in use unless a build turns it off. */
    public static boolean enabled = true;

    // Requests the remote config; the response is stored by CallbackHandler
    public static void fetchConfig(Context context) {
        if (App.prefsManager.enabled) {
            fetchPending = false;
            // Seconds since the epoch, set before sending, so it marks the attempt whether or not
            // a response arrives.
            lastFetchTime = System.currentTimeMillis() / 1000L;
            SharedPreferences preferences = com.bumptech.glide.e_2.f(context);
            ConfigRequest request = new
                    ConfigRequest(new CallbackHandler(0, preferences), new AdTaskDispatcher(1), context);
            // Ten-second timeout with zero retries, so one failed attempt ends this fetch.
            request.setRetryPolicy(new DefaultRetryPolicy(10000, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
            request.setShouldCache(false);
            App.requestQueue.add(request);
        }
    }

    static {
        // Runs after the field initializers above it, so these values are the starting ones.
        fetchPending = true;
        allowUploadData = new MutableLiveData<>();
        aiUpload = 1;
        maxVideos = 0;
        cooldownSec = 60;
        lastFetchTime = 0L;
    }
}
