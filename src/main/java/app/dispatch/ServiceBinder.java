/*
 * Delivers an incoming intent in one of two ways: by starting a service on a helper executor, or
 * by sending it over one ServiceLink that the whole process shares. dispatchIntent first moves
 * Base64 raw data into a byte array extra and then picks the route. bindToService lazily creates
 * the shared link under lock. It then either waits for the send or fires it and reports -1 at
 * once.
 */
package app.dispatch;

import android.content.Context;
import android.content.Intent;
import android.util.Base64;
import android.util.Log;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.concurrent.ExecutorService;

import app.ads.AdTaskDispatcher;
import executors.InlineExecutor;
import platform.SdkVersions;
import worker.WorkerExecutor;

public final class ServiceBinder {
    /**
     * Guards the lazy creation of connection, so callers that race all get the same link.
     */
    public static final Object lock = new Object();

    /**
     * Created from the Context of the first caller and reused after that.
     */
    public static ServiceLink connection;

    public final Object context;
    public final Object helper;
    // Keys of the requests still pending, for the continuation that drops a finished one.
    public Object pendingRequests;

    public ServiceBinder(ExecutorService executor) {
        this.helper  = new WorkerExecutor(0);
        this.context = executor;
    }

    public ServiceBinder(Context context) {
        this.context = context;
        this.helper  = new InlineExecutor(0);
    }

    /**
     * Precondition: only instances built with the Context constructor can use this, because it
     * casts context and helper back to Context and InlineExecutor.
     */
    public Task dispatchIntent(Intent intent) {
        String encoded = intent.getStringExtra("gcm.rawData64");
        if (encoded != null) {
            intent.putExtra("rawData", Base64.decode(encoded, 0));
            intent.removeExtra("gcm.rawData64");
        }

        Context context = (Context) this.context;
        InlineExecutor helper = (InlineExecutor) this.helper;

        // 0x10000000 is Intent.FLAG_RECEIVER_FOREGROUND
        boolean foreground = (intent.getFlags() & 0x10000000) != 0;
        boolean executeOnUiThread = false;

        // On Oreo or later, a background intent from an app targeting API 26 or later skips the
        // service start and goes straight to the link. In every other case the start is tried
        // first, and ActionContinuation may fall back to binding.
        if (SdkVersions.isOreoOrLater()
                && context.getApplicationInfo().targetSdkVersion >= 26
                && !foreground) {
            executeOnUiThread = true;
        }

        if (!executeOnUiThread) {
            return Tasks.call(helper, new StartServiceCall(context, intent))
                    .continueWithTask(helper,
                            new ActionContinuation(context, intent, foreground));
        }
        return bindToService(context, intent, false);
    }

    public static Task bindToService(Context context,
                                     Intent   intent,
                                     boolean  executeOnUiThread) {

        if (Log.isLoggable("FirebaseMessaging", 3)) {
            Log.d("FirebaseMessaging", "Binding to service");
        }
        ServiceLink conn;
        synchronized (lock) {
            if (connection == null) {
                connection = new ServiceLink(context);
            }
            conn = connection;
        }
        // dispatchIntent always passes false here, so its caller waits for the send.
        // ActionContinuation passes the foreground flag, so a foreground retry returns at once.
        if (!executeOnUiThread) {
            return conn.send(intent)
                    .continueWith(new InlineExecutor(0),
                            new AdTaskDispatcher(3));
        }
        // Fire-and-forget path: the send's task is dropped, and the caller gets -1 without
        // waiting.
        if (BackgroundStarter.getInstance().canUseWakeLock(context)) {
            WakefulSender.sendWakeful(context, conn, intent);
        } else {
            conn.send(intent);
        }
        return Tasks.forResult(-1);
    }
}
