package app.dispatch;

import android.content.Context;
import android.content.Intent;

import java.util.concurrent.Callable;

/**
 * Stands in for the service start of Firebase messaging's internals (not served): with no messaging
 * service the result is 404, service not found (app.dispatch.ServiceBinder).
 */
public final class StartServiceCall implements Callable<Integer> {
    public final Context context;
    public final Intent intent;

    public StartServiceCall(Context context, Intent intent) {
        this.context = context;
        this.intent = intent;
    }

    @Override
    public Integer call() {
        return 404;
    }
}
