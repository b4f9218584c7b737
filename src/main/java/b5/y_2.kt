package b5

/** kotlin's collection helpers, under the name the shrinker gave them. */
object y_2 {
    /** listOf(vararg). */
    @JvmStatic
    fun <T> O(elements: Array<out T>): List<T> = elements.asList()
}
