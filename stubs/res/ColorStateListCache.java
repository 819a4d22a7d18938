package res;

import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.util.SparseArray;
import android.util.TypedValue;

import java.util.WeakHashMap;

/**
 * Stands in for the colour-state-list cache of androidx.core's ResourcesCompat (private there), which
 * app.compat.ContextResourcesCompat reads and fills.
 */
public final class ColorStateListCache {
    public static final Object lock = new Object();
    public static final WeakHashMap<CacheKey, SparseArray<CacheEntry>> cache = new WeakHashMap<>(0);
    public static final ThreadLocal<TypedValue> typedValue = new ThreadLocal<>();

    public static void put(CacheKey key, int resId, ColorStateList value, Resources.Theme theme) {
        synchronized (lock) {
            SparseArray<CacheEntry> entries = cache.get(key);
            if (entries == null) {
                entries = new SparseArray<>();
                cache.put(key, entries);
            }
            entries.append(resId, new CacheEntry(value, new Configuration(key.resources.getConfiguration()),
                    theme == null ? 0 : theme.hashCode()));
        }
    }
}
