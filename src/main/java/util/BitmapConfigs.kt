package util

import android.graphics.Bitmap
import android.os.Build

// coil's bitmap configs that transformations accept (internal).
object BitmapConfigs {
    @JvmField
    val transformationConfigs: Array<Bitmap.Config> = if (Build.VERSION.SDK_INT >= 26) {
        arrayOf(Bitmap.Config.ARGB_8888, Bitmap.Config.RGBA_F16)
    } else {
        arrayOf(Bitmap.Config.ARGB_8888)
    }
}
