package platform;

import android.os.Build;

/**
 * Stands in for the platform-version checks of Firebase messaging's internals (not served)
 * (app.dispatch.ServiceBinder, ActionContinuation).
 */
public final class SdkVersions {
    public static boolean isOreoOrLater() {
        return Build.VERSION.SDK_INT >= 26;
    }
}
