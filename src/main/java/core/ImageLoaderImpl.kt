package core

import keys.CacheKeyer
import memory.MemoryCacheImpl

// coil's RealImageLoader (internal), with the memory cache and the keyers that the memory cache service reads.
class ImageLoaderImpl(val memoryCacheLazy: Lazy<MemoryCacheImpl?>, val components: Components)

/** coil's ComponentRegistry: each keyer with the data class it keys. */
class Components(val keyers: List<Pair<CacheKeyer<*>, Class<*>>>)
