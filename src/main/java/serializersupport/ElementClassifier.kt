package serializersupport

import kotlin.reflect.KClassifier
import kotlin.reflect.KType

/**
 * The element classifier that the parametrized-serializer lookups hand to
 * SerializerLookups.parametrizedSerializerOrNull: the first type argument's.
 *
 * [cache] says which lookup asks (0 plain, 1 nullable); both want the same classifier.
 */
class ElementClassifier(private val types: List<*>, @Suppress("unused") cache: Int) : () -> KClassifier? {
    override fun invoke(): KClassifier? = (types[0] as KType).classifier
}
