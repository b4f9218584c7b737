package memory

import android.graphics.Bitmap

// coil's StrongMemoryCache (internal): the cache that holds its bitmaps strongly.
interface StrongCache {
    fun lookup(key: CacheKey): CacheValue?

    fun store(key: CacheKey, bitmap: Bitmap, extras: Map<String, Any>)

    fun trimMemory(level: Int)
}
