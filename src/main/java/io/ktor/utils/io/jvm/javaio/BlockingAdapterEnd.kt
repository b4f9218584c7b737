package io.ktor.utils.io.jvm.javaio

import kotlin.coroutines.Continuation

// A blocking adapter's end continuation (ktor-io's BlockingAdapter), resumed when its parent job fails.
class BlockingAdapterEnd(val end: Continuation<Any?>)
