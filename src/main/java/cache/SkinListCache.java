package cache;

import android.content.Context;

import app.cache.DiskCache;

/** The catalog's list cache under the name the skin list view model uses. */
public final class SkinListCache extends DiskCache {
    public SkinListCache(Context context) {
        super(context);
    }
}
