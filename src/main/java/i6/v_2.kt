package i6

// okio's Path under the name the shrinker gave it.
class v_2(@JvmField val a: okio.Path)
