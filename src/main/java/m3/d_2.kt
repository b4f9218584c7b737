// kotlin's string concatenation helper, under the name the shrinker gave it.
package m3

object d_2 {
    @JvmStatic
    fun l(builder: StringBuilder, first: String, second: String): String = builder.append(first).append(second).toString()
}
