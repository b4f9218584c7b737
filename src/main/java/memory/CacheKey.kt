package memory

// coil's memory cache key and value, under the names the shrinker gave them.
typealias CacheKey = coil.memory.MemoryCache.Key

typealias CacheValue = coil.memory.MemoryCache.Value
