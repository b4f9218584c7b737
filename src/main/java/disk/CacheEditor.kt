package disk

import java.io.File

// coil's DiskLruCache (internal), reduced to what an entry's editor needs: one clean file per key in a directory.
class DiskCache(val directory: File) {
    /** The clean file of key, or null when the key has none. */
    @Synchronized
    fun get(key: String): File? = File(directory, key).takeIf { it.isFile }
}

class CacheEntry(val key: String)

/** Writes the entry's data to file; complete publishes it under the entry's key, or drops it. */
class CacheEditor(val cache: DiskCache, val entry: CacheEntry) {
    val file = File(cache.directory, entry.key + ".tmp")

    fun complete(success: Boolean) {
        synchronized(cache) {
            if (success) {
                file.renameTo(File(cache.directory, entry.key))
            } else {
                file.delete()
            }
        }
    }
}
