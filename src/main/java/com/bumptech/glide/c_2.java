package com.bumptech.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Looper;
import android.provider.Settings;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.android.volley.NetworkError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;

import java.io.File;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.security.MessageDigest;
import java.util.HashSet;
import java.util.List;

import app.skin.model.SkinItem;
import com.welrator.skinland.R;

/**
 * The app's own static helpers (the name is where the code reaches them; this is not Glide's).
 */
public final class c_2 {

    /** Device hash id: MD5 of the ANDROID_ID, as hex. */
    public static String C(Context context) {
        String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return md5(String.valueOf(androidId).getBytes());
    }

    /** Ids of the given skins. */
    public static HashSet E(List items) {
        HashSet ids = new HashSet();
        for (Object item : items) {
            ids.add(((SkinItem) item).getId());
        }
        return ids;
    }

    /** Web ids of the given skins that have one, comma-joined. */
    public static String F(List items) {
        StringBuilder builder = new StringBuilder();
        for (Object item : items) {
            long webId = ((SkinItem) item).getWebId();
            if (webId == 0) continue;
            if (builder.length() > 0) builder.append(',');
            builder.append(webId);
        }
        return builder.toString();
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

    /** Hash of a bitmap's size and pixels, as hex. */
    public static String H(Bitmap bitmap) {
        ByteBuffer buffer = ByteBuffer.allocate(bitmap.getRowBytes() * bitmap.getHeight() + 8);
        buffer.putInt(bitmap.getWidth()).putInt(bitmap.getHeight());
        bitmap.copyPixelsToBuffer(buffer);
        return md5(buffer.array());
    }

    /** Hides the soft keyboard shown for the field. */
    public static void I(Context context, EditText field) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null && field != null) imm.hideSoftInputFromWindow(field.getWindowToken(), 0);
    }

    /** True on the main thread. */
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

    /** The chosen filter colour as "#RRGGBB" (the theme-colour menu icon shows it); "" when none is. */
    public static String y() {
        com.welrator.skinland.models.SkinColor color = com.welrator.skinland.App.adsConfig;
        return color == null ? "" : String.format("#%06X", 0xFFFFFF & color.getColor());
    }

    /**
     * True when the active network is connected: the answer ConnectionMonitor gives. (The host's
     * default network carries a transport type alone, no capabilities, so INTERNET is never seen.)
     */
    public static boolean L(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null) return false;
        NetworkInfo info = cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /** True for a right-to-left layout. */
    public static boolean M(Context context) {
        return context.getResources().getConfiguration().getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
    }

    /** Appends count "?" placeholders, comma-separated. */
    public static void a(int count, StringBuilder builder) {
        for (int i = 0; i < count; i++) {
            builder.append(i == 0 ? "?" : ",?");
        }
    }

    /** A skin name as stored: trimmed, inner whitespace collapsed. */
    public static String d(String name) {
        return name.trim().replaceAll("\\s+", " ");
    }

    /** True for a skin texture size: 64x64, 64x32 or 128x128. */
    public static boolean e(Bitmap bitmap) {
        int w = bitmap.getWidth(), h = bitmap.getHeight();
        return (w == 64 && (h == 64 || h == 32)) || (w == 128 && h == 128);
    }

    /** One step of a data-class hash code: (hash + value's hash) * multiplier. */
    public static int u(int hash, int multiplier, String value) {
        return (hash + value.hashCode()) * multiplier;
    }

    /** Deletes a file, or a folder with everything in it. */
    public static void v(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                v(child);
            }
        }
        file.delete();
    }

    /** dp to pixels. */
    public static int w(int dp, Context context) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    /** Decodes the image at uri, or null. */
    public static Bitmap z(Context context, Uri uri) {
        if (uri == null) return null;
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inPreferredConfig = Bitmap.Config.ARGB_8888;
            options.inScaled = false;
            return BitmapFactory.decodeStream(in, null, options);
        } catch (Exception e) {
            return null;
        }
    }

    private static String md5(byte[] data) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(data)) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
    /**
     * Maps the file behind uri read-only into memory (the emoji font loader in
     * view_models.BackgroundTask reads its font this way); null when it cannot be opened.
     */
    public static java.nio.MappedByteBuffer Q(Context context, Uri uri) {
        try (android.os.ParcelFileDescriptor pfd = context.getContentResolver().openFileDescriptor(uri, "r", null)) {
            if (pfd == null) {
                return null;
            }
            try (java.io.FileInputStream in = new java.io.FileInputStream(pfd.getFileDescriptor())) {
                java.nio.channels.FileChannel channel = in.getChannel();
                return channel.map(java.nio.channels.FileChannel.MapMode.READ_ONLY, 0, channel.size());
            }
        } catch (java.io.IOException e) {
            return null;
        }
    }

    /** Rethrows the failure a coroutine step was resumed with (Kotlin's ResultKt.throwOnFailure). */
    public static void c0(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
    }
}
