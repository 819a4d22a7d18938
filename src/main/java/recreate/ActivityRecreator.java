/*
 * Looks up, once at class load, the hidden ActivityThread members needed to stop an activity that
 * is being recreated. queueOnStopIfNecessary then posts that stop ahead of everything else on the
 * main thread. Every lookup swallows its own failure and yields null, so any handle here may be
 * missing.
 */
package recreate;

import android.app.Activity;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * The reflective handles that relaunch an activity through its activity thread on API 26/27 and
 * stop the old instance in time. Each is null where the platform has no such member.
 */
public final class ActivityRecreator {
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * This is declared before the method handles because static fields initialise in text order,
     * and findMethod returns null while this field is still unset.
     */
    public static final Class<?> activityThreadClass = findClass("android.app.ActivityThread");
    public static final Field mainThreadField = findField("mMainThread");
    public static final Field tokenField = findField("mToken");
    // performStopActivity(IBinder, boolean, String)
    public static final Method stopActivityMethod = findMethod("performStopActivity", IBinder.class, boolean.class, String.class);
    // performStopActivity(IBinder, boolean)
    public static final Method stopActivityAltMethod = findMethod("performStopActivity", IBinder.class, boolean.class);
    /**
     * This is looked up only on API 26 and 27; on any other level it stays null without trying.
     */
    public static final Method requestRelaunchMethod = Build.VERSION.SDK_INT == 26 || Build.VERSION.SDK_INT == 27
            ? findMethod("requestRelaunchActivity", IBinder.class, java.util.List.class, java.util.List.class,
                    int.class, boolean.class, android.content.res.Configuration.class,
                    android.content.res.Configuration.class, boolean.class, boolean.class)
            : null;

    private ActivityRecreator() {
    }

    /**
     * Queues the stop of the old activity on the main thread when it is the one being recreated,
     * so it is stopped before the new one starts. Returns whether the stop was queued.
     */
    public static boolean queueOnStopIfNecessary(Object token, int hashCode, Activity activity) {
        try {
            Object currentToken = tokenField.get(activity);
            // Both the token, compared by identity, and the hash taken earlier must match, so a
            // different activity that happens to pause is left alone.
            if (currentToken != token || activity.hashCode() != hashCode) {
                return false;
            }
            Object activityThread = mainThreadField.get(activity);
            // Posting at the front of the queue makes the stop run before any message already
            // waiting on the main thread.
            mainHandler.postAtFrontOfQueue(() -> {
                try {
                    // The three-argument overload is preferred, and the two-argument one is the
                    // fallback.
                    if (stopActivityMethod != null) {
                        stopActivityMethod.invoke(activityThread, currentToken, false, "AppCompat recreation");
                    } else {
                        stopActivityAltMethod.invoke(activityThread, currentToken, false);
                    }
                } catch (RuntimeException e) {
                    // Only a plain RuntimeException whose message starts with "Unable to stop" is
                    // rethrown; subclasses and every other failure are swallowed.
                    if (e.getClass() == RuntimeException.class && e.getMessage() != null
                            && e.getMessage().startsWith("Unable to stop")) {
                        throw e;
                    }
                } catch (Throwable ignored) {
                }
            });
            return true;
        } catch (Throwable ignored) {
            return false;
        }
    }

    private static Class<?> findClass(String name) {
        try {
            return Class.forName(name);
        } catch (Throwable e) {
            return null;
        }
    }

    private static Field findField(String name) {
        try {
            Field field = Activity.class.getDeclaredField(name);
            field.setAccessible(true);
            return field;
        } catch (Throwable e) {
            return null;
        }
    }

    private static Method findMethod(String name, Class<?>... parameterTypes) {
        if (activityThreadClass == null) {
            return null;
        }
        try {
            Method method = activityThreadClass.getDeclaredMethod(name, parameterTypes);
            method.setAccessible(true);
            return method;
        } catch (Throwable e) {
            return null;
        }
    }
}
