package serializersupport

import io.ktor.util.reflect.TypeInfo
import kotlinx.serialization.KSerializer
import kotlinx.serialization.modules.SerializersModule
import kotlinx.serialization.serializer

// Finds the serializer for a ktor type (ktor-serialization-kotlinx's serializerForTypeInfo).
fun serializerForTypeInfo(module: SerializersModule, typeInfo: TypeInfo): KSerializer<*> =
    typeInfo.kotlinType?.let { findParametrizedCachedSerializer(it) ?: module.serializer(it) } ?: module.serializer(typeInfo.type.java)
