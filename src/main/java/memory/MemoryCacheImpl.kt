package memory

// coil's RealMemoryCache (internal): a strong cache in front of a weak one.
class MemoryCacheImpl(val strongCache: StrongCache, val weakCache: WeakCache)
