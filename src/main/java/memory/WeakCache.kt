package memory

import android.graphics.Bitmap
import java.lang.ref.WeakReference

// coil's RealWeakMemoryCache (internal): bitmaps held weakly by key, the largest first.
class WeakCache {
    /** The entries of each key, largest first. */
    val cache = LinkedHashMap<CacheKey, ArrayList<WeakEntry>>()

    var operationsSinceCleanUp = 0

    /** Adds the bitmap under key, or updates its entry if the key already has it; cleans up every 10 operations. */
    @Synchronized
    fun set(key: CacheKey, bitmap: Bitmap, extras: Map<String, Any>, size: Int) {
        val entries = cache.getOrPut(key) { ArrayList() }
        val entry = WeakEntry(WeakReference(bitmap), extras, size)
        val index = entries.indexOfFirst { size >= it.size }
        when {
            index == -1 -> entries.add(entry)
            entries[index].bitmap.get() === bitmap -> entries[index] = entry
            else -> entries.add(index, entry)
        }
        if (operationsSinceCleanUp++ >= 10) {
            cleanUp()
        }
    }

    /** Drops the entries whose bitmaps are gone, and the keys left without entries. */
    @Synchronized
    fun cleanUp() {
        operationsSinceCleanUp = 0
        val iterator = cache.values.iterator()
        while (iterator.hasNext()) {
            val entries = iterator.next()
            entries.removeAll { it.bitmap.get() == null }
            if (entries.isEmpty()) {
                iterator.remove()
            }
        }
    }
}

class WeakEntry(val bitmap: WeakReference<Bitmap>, val extras: Map<String, Any>, val size: Int)
