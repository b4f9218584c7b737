/*
 * A zero-argument callback whose inputs are typed as Any and cast when it is invoked, with kind
 * choosing what they must be. For kind 0 it writes a bitmap as a PNG into the Pictures store
 * through MediaStore, sets the shared state to false and toasts the outcome. For any other kind it
 * passes the current SearchFilters to a callback and then runs a second action. If kind and
 * argument types do not match, invoke throws ClassCastException.
 */
package app.ui.compose2

import android.content.ContentValues
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import androidx.compose.runtime.MutableState
import com.example.lddc.model.Music
import com.example.lddc.model.SearchFilters
import util.ImageSaver

class SaveImageAction(
    private val source: Any,
    private val extra: Any,
    private val filterState: MutableState<Any>,
    private val kind: Int
) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        if (kind == 0) {
            val saver = source as ImageSaver
            val music = extra as Music
            // For title "Song" and artist "Band", the entry is named Song_Band.png.
            val fileName = "${music.title}_${music.artist}"
            
            val success = saver.context.let { context ->
                try {
                    // This cast and every MediaStore step are inside the try. Any exception,
                    // including a drawable that is not a BitmapDrawable, yields false instead of
                    // propagating.
                    val drawable = context.getDrawable(android.R.drawable.ic_media_play) as BitmapDrawable
                    val bitmap = drawable.bitmap
                    
                    val contentValues = ContentValues().apply {
                        put(MediaStore.MediaColumns.DISPLAY_NAME, "$fileName.png")
                        put(MediaStore.MediaColumns.MIME_TYPE, "image/png")
                        // RELATIVE_PATH is set only on Android 10 and above; on older versions the
                        // entry is inserted without it.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                            put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_PICTURES + "/LDDC")
                        }
                    }
                    
                    val uri = context.contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues)
                    uri?.let {
                        context.contentResolver.openOutputStream(it)?.use { outputStream ->
                            bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream)
                        }
                        true
                    } ?: false
                } catch (e: Exception) {
                    e.printStackTrace()
                    false
                }
            }
            
            // The state is reset before the toast, whether or not the save succeeded.
            filterState.value = false
            
            if (success) {
                saver.toast("图片已保存到相册")
            } else {
                saver.toast("保存图片失败")
            }
        } else {
            val callback = source as (SearchFilters) -> Unit
            val extraFn = extra as () -> Unit
            // The callback gets the filters as they are at invoke time, and extraFn runs only
            // after it returns.
            callback.invoke(filterState.value as SearchFilters)
            extraFn.invoke()
        }
    }
}
