package intercept

// coil's RealInterceptorChain (internal), with whether the request's placeholder came from the memory cache.
class InterceptorChain(val isPlaceholderCached: Boolean)
