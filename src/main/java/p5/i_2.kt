package p5

import kotlin.reflect.KClassifier
import kotlin.reflect.KType

/**
 * The element classifier that the parametrized-serializer lookups hand to d6.d_2.C: the first type argument's.
 *
 * [cache] says which lookup asks (0 plain, 1 nullable); both want the same classifier.
 */
class i_2(private val types: List<*>, @Suppress("unused") cache: Int) : () -> KClassifier? {
    override fun invoke(): KClassifier? = (types[0] as KType).classifier
}
