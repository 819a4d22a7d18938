package app.compat;

import android.content.Context;

/**
 * Provides a device protected (Direct Boot) storage context.
 */
public abstract class DeviceProtectedContext {

    /**
     * Returns a device protected storage context for the given base context.
     *
     * @param base The base context to derive the device protected context from.
     * @return A context for device protected storage.
     */
    public static Context getDeviceProtectedContext(Context base) {
        // Storage reached through this context is usable before the user first unlocks the device;
        // requires API 24.
        return base.createDeviceProtectedStorageContext();
    }
}
