package app.resource;

import android.os.Looper;

import app.cache.ObjectCache;

public final class SharedCacheHolder {
   public final ObjectCache cache;

   public SharedCacheHolder(ObjectCache cache, Looper looper) {
      this.cache = cache;
   }

   static {
      // The one shared holder, built with an ObjectCache of size 8.
      instance = new SharedCacheHolder(
         new ObjectCache(8), Looper.getMainLooper()
      );
   }

   public static final SharedCacheHolder instance;
}
