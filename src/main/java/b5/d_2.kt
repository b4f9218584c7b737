package b5

// kotlin's KClass, under the name the shrinker gave it.
typealias d_2 = kotlin.reflect.KClass<*>
