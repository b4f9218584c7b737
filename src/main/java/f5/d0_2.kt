// kotlinx.coroutines' CoroutineScope under the name the shrinker gave it.
package f5

typealias d0_2 = kotlinx.coroutines.CoroutineScope
