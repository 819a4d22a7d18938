// Stand-in for the OneSignal push SDK (not served by the registry): it keeps the settings the app
// makes and talks to no server. A notification arrives only when a caller hands one to receive(),
// which passes it to the extension that the manifest names, as the SDK would.
package com.onesignal;

import android.content.Context;
import android.content.pm.PackageManager;
import android.util.Log;

import org.json.JSONObject;

public final class OneSignal {
    public static int logLevel;
    public static int visualLogLevel;
    public static boolean requiresUserPrivacyConsent;
    /** The context of an init that waits for the user's privacy consent; null when none waits. */
    public static Context delayedInitContext;
    public static Context appContext;
    public static String appId;
    public static String externalUserId;
    public static boolean initialized;

    public interface NotificationServiceExtension {
        void remoteNotificationReceived(Context context, NotificationReceivedEvent event);
    }

    public static final class Notification {
        public final JSONObject additionalData;

        public Notification(JSONObject additionalData) {
            this.additionalData = additionalData;
        }
    }

    public static final class NotificationReceivedEvent {
        public final Notification notification;
        /** The notification to display, or null when the extension suppressed it. */
        public Notification displayed;
        public boolean completed;

        public NotificationReceivedEvent(Notification notification) {
            this.notification = notification;
        }

        public void complete(Notification toDisplay) {
            displayed = toDisplay;
            completed = true;
        }
    }

    public static void setRequiresUserPrivacyConsent(boolean required) {
        requiresUserPrivacyConsent = required;
    }

    public static void initWithContext(Context context) {
        appContext = context.getApplicationContext();
        if (requiresUserPrivacyConsent && !OneSignalPrefs.getBool(OneSignalPrefs.PREFS_ONESIGNAL, "ONESIGNAL_USER_PROVIDED_CONSENT", false)) {
            delayedInitContext = appContext;
            initialized = false;
            return;
        }
        initialized = true;
    }

    /** Runs the init that waited for consent. */
    public static void reinit() {
        Context context = delayedInitContext;
        delayedInitContext = null;
        if (context != null) {
            initialized = true;
        }
    }

    /** Called by App during init; what the SDK does here isn't known from the callers, so it takes the call. */
    public static void R() {
    }

    /** Called by App after setAppId; likewise taken without outside work. */
    public static void f() {
    }

    public static void setAppId(String id) {
        appId = id;
    }

    public static void setExternalUserId(String id) {
        externalUserId = id;
    }

    public static void log(int level, String message, Throwable error) {
        if (level <= logLevel || logLevel == 0) {
            Log.println(Math.max(Log.VERBOSE, Math.min(Log.ASSERT, level)), "OneSignal", message);
        }
    }

    /** Delivers a notification with this data to the manifest's extension; returns what it shows. */
    public static NotificationReceivedEvent receive(Context context, JSONObject additionalData) throws Exception {
        NotificationReceivedEvent event = new NotificationReceivedEvent(new Notification(additionalData));
        String name = context.getPackageManager()
                .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA)
                .metaData.getString("com.onesignal.NotificationServiceExtension");
        ((NotificationServiceExtension) Class.forName(name).getDeclaredConstructor().newInstance())
                .remoteNotificationReceived(context, event);
        return event;
    }
}
