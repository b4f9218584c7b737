// kotlin's KClass, under the name the shrinker gave it.
package b5

typealias d_2 = kotlin.reflect.KClass<*>
