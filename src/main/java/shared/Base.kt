package shared

import android.graphics.Bitmap
import android.os.Build
import androidx.emoji2.text.EmojiCompat

// emoji2's MetadataRepoLoaderCallback, merged by the shrinker with coil's bitmap helpers.
abstract class Base : EmojiCompat.MetadataRepoLoaderCallback() {
    companion object {
        /** The bytes the bitmap's pixels take. */
        @JvmStatic
        fun allocationSize(bitmap: Bitmap): Int = bitmap.allocationByteCount

        @JvmStatic
        fun isHardware(config: Bitmap.Config): Boolean =
            Build.VERSION.SDK_INT >= 26 && config == Bitmap.Config.HARDWARE
    }
}
