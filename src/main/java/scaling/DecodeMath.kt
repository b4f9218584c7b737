package scaling

import coil.decode.DecodeUtils
import sizing.Scale

// coil's DecodeUtils, under the name the shrinker gave it.
object DecodeMath {
    /** The factor that scales the source size to fill or fit the destination size. */
    @JvmStatic
    fun sizeMultiplier(srcWidth: Int, srcHeight: Int, dstWidth: Int, dstHeight: Int, scale: Scale): Double =
        DecodeUtils.computeSizeMultiplier(srcWidth, srcHeight, dstWidth, dstHeight, scale)
}
