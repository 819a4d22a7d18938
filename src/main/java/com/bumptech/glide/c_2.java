package com.bumptech.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.Uri;
import android.os.Looper;
import android.provider.Settings;

import java.io.File;
import java.io.InputStream;
import java.util.HashSet;
import java.util.List;

import app.skin.model.SkinItem;

/**
 * The app's own static helpers (the name is where the code reaches them; this is not Glide's).
 */
public final class c_2 {
    private c_2() {
    }

    /** True on the main thread. */
    public static boolean K() {
        return Looper.myLooper() == Looper.getMainLooper();
    }

    /** This device's id, sent as the creator or reporter id. */
    public static String C(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    /** True when the active network reaches the internet. */
    public static boolean L(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) return false;
        NetworkCapabilities caps = manager.getNetworkCapabilities(manager.getActiveNetwork());
        return caps != null && caps.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
    }

    /** Deletes a file or a directory with everything in it. */
    public static void v(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) v(child);
        }
        file.delete();
    }

    /** Decodes the image behind a content or file uri; null when it cannot be read. */
    public static Bitmap z(Context context, Uri uri) {
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            return BitmapFactory.decodeStream(in);
        } catch (Exception e) {
            return null;
        }
    }

    /** Web ids of the items that have one, comma-joined ("12,40"); empty when none has. */
    public static String F(List items) {
        StringBuilder ids = new StringBuilder();
        for (Object item : items) {
            long webId = ((SkinItem) item).getWebId();
            if (webId <= 0) continue;
            if (ids.length() > 0) ids.append(',');
            ids.append(webId);
        }
        return ids.toString();
    }

    /** The local ids of the skins. */
    public static HashSet E(List skins) {
        HashSet<Long> ids = new HashSet<>();
        for (Object skin : skins) ids.add(((SkinItem) skin).getId());
        return ids;
    }

    /** Appends count SQL parameter placeholders: "?,?,?". */
    public static void a(int count, StringBuilder builder) {
        for (int i = 0; i < count; i++) {
            if (i > 0) builder.append(',');
            builder.append('?');
        }
    }
}
