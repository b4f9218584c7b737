// coil's RealMemoryCache (internal): a strong cache in front of a weak one.
package memory

class MemoryCacheImpl(val strongCache: StrongCache, val weakCache: WeakCache)
