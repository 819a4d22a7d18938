package app.prefs;

import android.content.Context;
import android.content.SharedPreferences;

/** The preferences file of the messaging settings (e.g. "proxy_retention"). */
public final class PreferenceHelper {

    private PreferenceHelper() {
    }

    public static SharedPreferences getPreferences(Context context) {
        return context.getSharedPreferences("com.google.firebase.messaging", Context.MODE_PRIVATE);
    }
}
