// okio's Path under the name the shrinker gave it.
package i6

class v_2(@JvmField val a: okio.Path)
