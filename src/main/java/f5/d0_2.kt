package f5

// kotlinx.coroutines' CoroutineScope under the name the shrinker gave it.
typealias d0_2 = kotlinx.coroutines.CoroutineScope
