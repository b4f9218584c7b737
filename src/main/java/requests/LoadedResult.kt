package requests

import android.graphics.drawable.Drawable
import coil.decode.DataSource
import memory.CacheKey

// coil's SuccessResult: a request's image and where it came from.
class LoadedResult(
    val drawable: Drawable,
    val request: ImageRequest,
    val dataSource: DataSource,
    val memoryCacheKey: CacheKey?,
    val diskCacheKey: String?,
    val isSampled: Boolean,
    val isPlaceholderCached: Boolean
)
