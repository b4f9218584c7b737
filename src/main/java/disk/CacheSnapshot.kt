package disk

// coil's RealDiskCache.RealSnapshot: a readable disk cache entry.
class CacheSnapshot(val snapshot: Any)
