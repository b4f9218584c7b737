// kotlin's collection helpers, under the name the shrinker gave them.
package g4

object q_2 {
    /** A random element of [c]. */
    @JvmStatic
    fun <T> M0(c: Collection<T>): T = c.random()
}
