package app.dispatch;

import android.content.Context;
import android.content.Intent;

/**
 * Stands in for the wake-lock holder of Firebase messaging's internals (not served): sends without
 * a wake lock (app.dispatch.ServiceBinder).
 */
public final class WakefulSender {
    public static void sendWakeful(Context context, ServiceLink link, Intent intent) {
        link.send(intent);
    }
}
