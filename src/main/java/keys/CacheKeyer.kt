package keys

import requests.RequestOptions

// coil's Keyer: the memory cache key of a request's data.
fun interface CacheKeyer<T> {
    /** null when data should not be cached in memory. */
    fun key(data: T, options: RequestOptions): String?
}
