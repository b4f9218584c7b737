package serializersupport

import app.compose.ComposableLambdas
import kotlinx.serialization.KSerializer
import java.util.concurrent.ConcurrentHashMap
import kotlin.reflect.KType

// kotlinx.serialization's cache of serializers for parametrized types, over its factories merged into ComposableLambdas 2 and 3.
private val parametrizedSerializers = List(2) { ConcurrentHashMap<Pair<Any?, List<KType?>>, Result<Any?>>() }

/** The serializer of [type]'s class over its type arguments, nullable if [type] is; null for a type without arguments or one the factory fails on. */
fun findParametrizedCachedSerializer(type: KType): KSerializer<*>? {
    val types = type.arguments.map { it.type }
    if (types.isEmpty()) return null
    val nullable = if (type.isMarkedNullable) 1 else 0
    return parametrizedSerializers[nullable].getOrPut(type.classifier to types) {
        runCatching { ComposableLambdas(2 + nullable).invoke(type.classifier, types) }
    }.getOrNull() as KSerializer<*>?
}
