package w4

import i6.f0_2
import i6.z_2

// okio's buffer() under the name the shrinker gave it.
object a_2 {
    @JvmStatic
    fun g(source: f0_2): z_2 = z_2(source)
}
