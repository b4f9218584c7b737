package serializersupport;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.reflect.KClass;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.SerializersKt;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.modules.SerializersModule;

/** kotlinx.serialization's lookups of parametrized serializers (internal to Kotlin callers, reachable from Java). */
public final class SerializerLookups {
    private SerializerLookups() {
    }

    /** The serializers of the type arguments; a missing one throws with failOnMissing, else gives null. */
    @SuppressWarnings("unchecked")
    public static List<KSerializer<Object>> serializersForParameters(SerializersModule module, List typeArguments,
                                                                     boolean failOnMissing) {
        return SerializersKt.serializersForParameters(module, typeArguments, failOnMissing);
    }

    /** The built-in or compiled serializer of klass over these argument serializers, or null. */
    @SuppressWarnings("unchecked")
    public static KSerializer<?> parametrizedSerializerOrNull(KClass klass, List serializers, Function0 elementClassifier) {
        return SerializersKt.parametrizedSerializerOrNull(klass, serializers, elementClassifier);
    }

    /** The nullable form of serializer. */
    @SuppressWarnings("unchecked")
    public static KSerializer<?> nullable(KSerializer serializer) {
        return BuiltinSerializersKt.getNullable(serializer);
    }
}
