// The type a body is decoded to, as ktor's TypeInfo.
package app.reflect

import io.ktor.util.reflect.TypeInfo

class TypeDescriptor(@JvmField val info: TypeInfo) {
    override fun toString() = info.toString()
}
