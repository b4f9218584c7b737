package g4

// kotlin's collection helpers, under the name the shrinker gave them.
object q_2 {
    /** A random element of [c]. */
    @JvmStatic
    fun <T> M0(c: Collection<T>): T = c.random()
}
