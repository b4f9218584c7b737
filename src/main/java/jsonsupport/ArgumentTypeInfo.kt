package jsonsupport

import reflect.ValueTypeInfo
import kotlin.reflect.KClass

// The element type of a collection type (ktor-serialization-kotlinx's argumentTypeInfo).
fun ValueTypeInfo.argumentTypeInfo(): ValueTypeInfo {
    val elementType = kotlinType!!.arguments[0].type!!
    return ValueTypeInfo(elementType.classifier as KClass<*>, elementType)
}
