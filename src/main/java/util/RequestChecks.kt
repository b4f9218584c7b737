package util

import coil.size.Precision
import requests.ImageRequest

// coil's request helpers (internal).
object RequestChecks {
    /**
     * Whether the image may be loaded at a size other than the one asked for. These requests have no view target
     * or size of their own, so automatic precision falls back to the display size and allows it too.
     */
    @JvmStatic
    fun allowInexactSize(request: ImageRequest): Boolean = request.precision != Precision.EXACT
}
