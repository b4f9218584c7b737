package requests

import android.content.Context
import coil.request.CachePolicy
import coil.size.Precision

// coil's ImageRequest, with the fields the memory cache service reads.
class ImageRequest(
    val context: Context,
    val memoryCachePolicy: CachePolicy = CachePolicy.ENABLED,
    val allowHardware: Boolean = true,
    val precision: Precision = Precision.AUTOMATIC,
    val transformations: List<Any?> = emptyList(),
    val parameters: Parameters = Parameters(emptyMap())
)

/** coil's Parameters: the request's extra values by name. */
class Parameters(val entries: Map<String, Any?>)
