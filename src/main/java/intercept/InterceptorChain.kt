// coil's RealInterceptorChain (internal), with whether the request's placeholder came from the memory cache.
package intercept

class InterceptorChain(val isPlaceholderCached: Boolean)
