package m3

// kotlin's string concatenation helper, under the name the shrinker gave it.
object d_2 {
    @JvmStatic
    fun l(builder: StringBuilder, first: String, second: String): String = builder.append(first).append(second).toString()
}
