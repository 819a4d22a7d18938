package cache

import com.bumptech.glide.load.engine.DiskCacheStrategy

/** How skin images are cached: REMOTE keeps downloaded data, LOCAL files are read afresh. */
object CachePolicy {
    val REMOTE: DiskCacheStrategy = DiskCacheStrategy.DATA
    val LOCAL: DiskCacheStrategy = DiskCacheStrategy.NONE
}
