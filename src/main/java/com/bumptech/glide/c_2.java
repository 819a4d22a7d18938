package com.bumptech.glide;

import android.content.Context;
import android.os.Looper;
import android.util.TypedValue;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

import com.android.volley.NetworkError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.welrator.skinland.R;

import java.util.List;

import app.skin.model.SkinItem;

/**
 * The app's static helpers that the shrinker merged under this name (not a Glide class). Only the
 * members the main screen calls are here.
 */
public final class c_2 {
    private c_2() {
    }

    /** dp converted to whole pixels for the context's display. */
    public static int w(int dp, Context context) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                context.getResources().getDisplayMetrics());
    }

    /** True on the main (UI) thread, where database reads must not run. */
    public static boolean K() {
        return Looper.myLooper() == Looper.getMainLooper();
    }

    /** The reveal of a loaded banner: slides in from its own height below, in 300 ms. */
    public static TranslateAnimation k() {
        TranslateAnimation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 1f, Animation.RELATIVE_TO_SELF, 0f);
        animation.setDuration(300L);
        return animation;
    }

    /**
     * The message shown for a failed request: the offline text for connection problems and
     * time-outs, a general error text otherwise.
     */
    public static String G(Context context, VolleyError error) {
        if (error instanceof NetworkError || error instanceof TimeoutError) {
            return context.getString(2131886416);
        }
        return context.getString(R.string.something_went_wrong);
    }

    /**
     * The web ids of the items that came from the catalog, comma-joined (the "ids" field of the
     * stats request); items without a web id are skipped, so a list of custom skins gives "".
     */
    public static String F(List items) {
        StringBuilder ids = new StringBuilder();
        for (Object item : items) {
            long webId = ((SkinItem) item).getWebId();
            if (webId > 0) {
                if (ids.length() > 0) {
                    ids.append(',');
                }
                ids.append(webId);
            }
        }
        return ids.toString();
    }
}
