package K;

import android.content.Context;

import androidx.core.content.ContextCompat;

/** The permission check (core's ContextCompat.checkSelfPermission) under the name the shrinker gave it. */
public final class c_2 {
    private c_2() {
    }

    public static int a(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission);
    }
}
