package app.dispatch;

import android.content.Context;

/**
 * Stands in for the service starter of Firebase messaging's internals (not served): no wake lock is
 * used (app.dispatch.ServiceBinder).
 */
public final class BackgroundStarter {
    private static final BackgroundStarter INSTANCE = new BackgroundStarter();

    public static BackgroundStarter getInstance() {
        return INSTANCE;
    }

    public boolean canUseWakeLock(Context context) {
        return false;
    }
}
