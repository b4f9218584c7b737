// coil's RealDiskCache.RealSnapshot: a readable disk cache entry.
package disk

class CacheSnapshot(val snapshot: Any)
