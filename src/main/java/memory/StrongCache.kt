// coil's StrongMemoryCache (internal): the cache that holds its bitmaps strongly.
package memory

import android.graphics.Bitmap

interface StrongCache {
    fun lookup(key: CacheKey): CacheValue?

    fun store(key: CacheKey, bitmap: Bitmap, extras: Map<String, Any>)

    fun trimMemory(level: Int)
}
