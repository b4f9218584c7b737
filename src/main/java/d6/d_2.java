package d6;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.reflect.KClass;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.SerializersKt;
import kotlinx.serialization.modules.SerializersModule;

/**
 * coil's Dimension base (streams.UndefinedDimension undefined, streams.PixelDimension pixels), into which the shrinker also merged
 * kotlinx.serialization's lookups of parametrized serializers.
 */
public abstract class d_2 {
    protected d_2(int kind) {
    }

    /** The serializers of the type arguments; a missing one throws with failOnMissing, else gives null. */
    @SuppressWarnings("unchecked")
    public static List<KSerializer<Object>> L(SerializersModule module, List typeArguments, boolean failOnMissing) {
        return SerializersKt.serializersForParameters(module, typeArguments, failOnMissing);
    }

    /** The built-in or compiled serializer of klass over these argument serializers, or null. */
    @SuppressWarnings("unchecked")
    public static KSerializer<?> C(KClass klass, List serializers, Function0 elementClassifier) {
        return SerializersKt.parametrizedSerializerOrNull(klass, serializers, elementClassifier);
    }
}
