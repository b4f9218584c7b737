package u5

import kotlinx.serialization.modules.EmptySerializersModule
import kotlinx.serialization.modules.SerializersModule

// kotlinx.serialization's empty serializers module, under the name the shrinker gave it.
object c_2 {
    @JvmField
    val a: SerializersModule = EmptySerializersModule()
}
