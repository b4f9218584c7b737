package jsonsupport

import io.ktor.util.reflect.TypeInfo
import kotlin.reflect.KClass

// The element type of a collection type (ktor-serialization-kotlinx's argumentTypeInfo).
fun TypeInfo.argumentTypeInfo(): TypeInfo {
    val elementType = kotlinType!!.arguments[0].type!!
    return TypeInfo(elementType.classifier as KClass<*>, elementType)
}
