package serializersupport

import kotlinx.serialization.KSerializer
import kotlinx.serialization.modules.SerializersModule
import kotlinx.serialization.serializer
import reflect.ValueTypeInfo

// Finds the serializer for a ktor type (ktor-serialization-kotlinx's serializerForTypeInfo).
fun serializerForTypeInfo(module: SerializersModule, typeInfo: ValueTypeInfo): KSerializer<*> =
    typeInfo.kotlinType?.let { findParametrizedCachedSerializer(it) ?: module.serializer(it) } ?: module.serializer(typeInfo.type.java)
