package b5

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.nullable

// kotlin and kotlinx.serialization helpers, merged by the shrinker under one name.
object y_2 {
    /** listOf(vararg). */
    @JvmStatic
    fun <T> O(elements: Array<out T>): List<T> = elements.asList()

    /** The nullable form of [serializer]. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun J(serializer: KSerializer<*>): KSerializer<*> = (serializer as KSerializer<Any>).nullable
}
