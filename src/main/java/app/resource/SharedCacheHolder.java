/*
 * Process-wide singleton holding one LruCache, built once in the static initializer with capacity
 * 8, which with default entry sizing means 8 entries.
 */
package app.resource;

import android.os.Looper;

import android.util.LruCache;

public final class SharedCacheHolder {
   public final LruCache cache;

   public SharedCacheHolder(LruCache cache, Looper looper) {
      this.cache = cache;
   }

   static {
      instance = new SharedCacheHolder(
         new LruCache(8), Looper.getMainLooper()
      );
   }

   public static final SharedCacheHolder instance;
}
