package app.compat;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import android.content.BroadcastReceiver;

/**
 * Thin wrappers around {@link Context#registerReceiver} and
 * {@link Context#startForegroundService}.
 */
public abstract class ReceiverCompat {

    /** Value of {@code ContextCompat.RECEIVER_EXPORTED}. */
    private static final int FLAG_EXPORTED = 2;

    /**
     * Registers a receiver without any export flag.
     *
     * @param context  Context to use for the registration.
     * @param receiver The receiver to register.
     * @param filter   The IntentFilter to match against.
     * @return The sticky {@link Intent} if one matches the filter, or {@code null}.
     */
    public static Intent registerReceiverWithoutFlags(
            Context context,
            BroadcastReceiver receiver,
            IntentFilter filter) {
        // Flags 0 sets neither RECEIVER_EXPORTED nor RECEIVER_NOT_EXPORTED. The null permission
        // lets any sender match, and the null scheduler delivers on the main thread.
        return context.registerReceiver(receiver, filter,
                null, null, 0);
    }

    /**
     * Registers a receiver for an exported (cross-app) broadcast.
     */
    public static Intent registerReceiverExported(
            Context context,
            BroadcastReceiver receiver,
            IntentFilter filter) {
        // Any app may send matching broadcasts, with no permission required; delivery happens on
        // the main thread.
        return context.registerReceiver(receiver, filter,
                null, null, FLAG_EXPORTED);
    }

    /**
     * Starts a foreground service.
     */
    public static void startForegroundServiceCompat(
            Context context,
            Intent intent) {
        // Requires API 26; the started service must call startForeground shortly after starting,
        // or the system stops it.
        context.startForegroundService(intent);
    }
}
