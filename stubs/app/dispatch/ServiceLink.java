package app.dispatch;

import android.content.Context;
import android.content.Intent;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

/**
 * Stands in for the in-app service connection of Firebase messaging's internals (not served): with
 * no messaging service, every send ends at once with 404, service not found
 * (app.dispatch.ServiceBinder).
 */
public final class ServiceLink {
    public final Context context;

    public ServiceLink(Context context) {
        this.context = context;
    }

    public Task send(Intent intent) {
        return Tasks.forResult(404);
    }
}
