/*
 * Immutable record tying a string key to a c_2 resource and a ResourceKey value; it has no
 * behavior of its own.
 */
package app.resource;

public final class CacheEntry {
   public final com.bumptech.glide.c_2 resource;
   public final String key;
   public final ResourceKey value;

   public CacheEntry(String key, com.bumptech.glide.c_2 resource, ResourceKey value) {
      this.key = key;
      this.resource = resource;
      this.value = value;
   }
}
