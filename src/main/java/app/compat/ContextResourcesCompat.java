/*
 * Answers permission checks for the calling process and resolves ColorStateList resources through
 * a shared cache. checkSelfPermission handles the notification permission on older SDKs itself and
 * sends every other check to the context. checkPermissionAppOp first asks for the runtime grant
 * and then for the matching app op. getColorStateListCompat looks up a per-(Resources, Theme)
 * sparse array in ColorStateListCache under its lock and drops a stale entry. On a miss it
 * inflates the resource from XML and stores the result, and it falls back to the framework loader
 * when inflation yields nothing.
 */
package app.compat;

import android.app.AppOpsManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.os.Build;
import android.os.Process;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseArray;
import android.util.TypedValue;

import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.res.ColorStateListInflaterCompat;

import java.util.Objects;

import res.CacheEntry;
import res.CacheKey;
import res.ColorStateListCache;

public abstract class ContextResourcesCompat {

	/**
	 * Below API 33 POST_NOTIFICATIONS is not a runtime permission, so its answer comes from
	 * whether notifications are enabled for the app. Every other permission, and every permission
	 * on API 33 and later, is checked against this process's pid and uid.
	 */
	public static int checkSelfPermission(
		Context context,
		String permission
	) {
		// Rejects null before it can reach TextUtils.equals or checkPermission.
		if (permission == null) {
			throw new NullPointerException("permission must be non-null");
		}

		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU && TextUtils.equals(permission, "android.permission.POST_NOTIFICATIONS")) {
			boolean self = NotificationManagerCompat.from(context).areNotificationsEnabled();
			return self ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED;
		}

		return context.checkPermission(permission, Process.myPid(), Process.myUid());
	}

	/**
	 * Returns PERMISSION_DENIED when the runtime grant is missing and PERMISSION_GRANTED when the
	 * op allows it or no op exists. It returns -2 when the permission is granted but its app op
	 * mode is anything other than MODE_ALLOWED.
	 */
	public static int checkPermissionAppOp(
		Context context,
		String permission
	) {
		int pid = Process.myPid();
		int uid = Process.myUid();
		String packageName = context.getPackageName();

		final int application = context.checkPermission(permission, pid, uid);
		if (application == PackageManager.PERMISSION_DENIED) {
			return PackageManager.PERMISSION_DENIED;
		}

		// A permission with no associated app op counts as granted once the runtime check has
		// passed.
		String op = AppOpsManager.permissionToOp(permission);
		if (op == null) {
			return PackageManager.PERMISSION_GRANTED;
		}

		// Without a package name on record, fall back to the first package for this uid.
		if (packageName == null) {
			String[] packages = context.getPackageManager().getPackagesForUid(uid);
			if (packages == null || packages.length <= 0) {
				return PackageManager.PERMISSION_DENIED;
			}
			packageName = packages[0];
		}

		int mode;
		// uid was read from Process.myUid, so the branch turns on the package name. It is false
		// only when getPackageName returned null and the name was taken from getPackagesForUid.
		if (Process.myUid() == uid && Objects.equals(context.getPackageName(), packageName)) {
			// Check self permission, no need to note.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
				// On Q and later the op is checked first for the binder caller's uid. Only if that
				// is allowed is it checked again for this uid under getOpPackageName. A missing
				// AppOpsManager gives MODE_IGNORED, which ends as -2.
				AppOpsManager appOpsManager = context.getSystemService(AppOpsManager.class);
				int clientUid = android.os.Binder.getCallingUid();
				mode = appOpsManager == null ? AppOpsManager.MODE_IGNORED : appOpsManager.checkOpNoThrow(op, clientUid, packageName);
				if (mode == AppOpsManager.MODE_ALLOWED) {
					final String attributionTag = context.getOpPackageName();
					mode = appOpsManager == null ? AppOpsManager.MODE_IGNORED
							: appOpsManager.checkOpNoThrow(op, uid, attributionTag);
				}
			} else {
				mode = context.getSystemService(AppOpsManager.class).noteProxyOpNoThrow(op, packageName);
			}
		} else {
			mode = context.getSystemService(AppOpsManager.class).noteProxyOpNoThrow(op, packageName);
		}
		// Ignored, errored and default modes all map to -2, so callers can tell an op refusal
		// apart from PERMISSION_DENIED (-1).
		if (mode != AppOpsManager.MODE_ALLOWED) {
			// Denied by the app op.
			return -2;
		}

		return PackageManager.PERMISSION_GRANTED;
	}

public static final Object placeholder = null;

/**
 * The cache is keyed first by the (Resources, Theme) pair and then by resource id i, and it is
 * only read or changed while holding ColorStateListCache.lock.
 */
public static ColorStateList getColorStateListCompat(int i,Context context) {
    Resources resources = context.getResources();
    Resources.Theme theme = context.getTheme();
    CacheKey cacheKey = new CacheKey(resources, theme);
    ColorStateList result;
    synchronized (ColorStateListCache.lock) {
        SparseArray<CacheEntry> sparseArray = ColorStateListCache.cache.get(cacheKey);
        if (sparseArray != null && sparseArray.size() > 0) {
            CacheEntry entry = sparseArray.get(i);
            if (entry != null) {
                // An entry is stale when the configuration changed or the theme no longer matches.
                // With a null theme the stored themeHash must be 0, and with a theme it must equal
                // theme.hashCode(). Example: an entry stored with hash 0 and read with a null
                // theme is kept, while the same entry read with any theme is removed.
                if (!entry.configuration.equals(resources.getConfiguration()) || ((theme != null || entry.themeHash != 0) && (theme == null || entry.themeHash != theme.hashCode()))) {
                    sparseArray.remove(i);
                    result = null;
                } else {
                    result = entry.value;
                }
            } else {
                result = null;
            }
        } else {
            result = null;
        }
    }
    if (result != null) {
        return result;
    }
    // Each thread keeps and reuses its own TypedValue, so this lookup outside the lock allocates
    // at most once per thread.
    ThreadLocal<TypedValue> threadLocal = ColorStateListCache.typedValue;
    TypedValue typedValue = threadLocal.get();
    if (typedValue == null) {
        typedValue = new TypedValue();
        threadLocal.set(typedValue);
    }
    resources.getValue(i, typedValue, true);
    int type = typedValue.type;
    // Types 28 to 31 are the inline color-int TypedValue types, which carry no XML. Only other
    // types are parsed as color-state-list XML.
    if (type < 28 || type > 31) {
        XmlResourceParser xml = resources.getXml(i);
        try {
            result = ColorStateListInflaterCompat.createFromXml(resources, xml, theme);
        } catch (Exception e) {
            // A parse failure leaves result null, so the framework call at the end handles the
            // resource instead.
            Log.w("ResourcesCompat", "Failed to inflate ColorStateList, leaving it to the framework", e);
        } finally {
            xml.close();
        }
    }
    if (result != null) {
        // Only XML-inflated lists are cached; inline colors go to the framework on every call.
        ColorStateListCache.put(cacheKey, i, result, theme);
        return result;
    }
    return resources.getColorStateList(i, theme);
}
}
