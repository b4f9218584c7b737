package util

import android.content.ClipData
import android.content.ClipboardManager
import android.content.ContentValues
import android.content.Context
import android.os.Build
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.provider.MediaStore
import android.widget.Toast
import app.ui.compose2.SaveImageCoroutine
import com.example.lddc.model.Music
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.net.URL

/**
 * The detail screen's saver: the clipboard, toasts, and a cover downloaded into the gallery (MediaStore, Pictures).
 *
 * [longTap] is what a long press on the landscape detail does (the screen opens its save dialog with it).
 */
class ImageSaver(val context: Context, private val longTap: () -> Unit = {}) {
    fun copyToClipboard(label: String, text: String) {
        (context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).setPrimaryClip(ClipData.newPlainText(label, text))
    }

    fun copyText(text: String) = copyToClipboard(text, text)

    /** Shown from the main thread: a save ends on the download's thread. */
    fun toast(message: String) {
        Handler(Looper.getMainLooper()).post { Toast.makeText(context, message, Toast.LENGTH_SHORT).show() }
    }

    fun showMessage(message: String) = toast(message)

    fun onLongTap() = longTap()

    /** Saves [music]'s cover and toasts the outcome. */
    suspend fun save(music: Music) = SaveImageCoroutine(this, music, 0).run()

    /** Downloads [url] and writes it into the gallery as "[fileName].jpg"; false when either fails. */
    suspend fun saveImage(url: String, fileName: String): Boolean = withContext(Dispatchers.IO) {
        try {
            val bytes = URL(url).readBytes()
            val values = ContentValues().apply {
                put(MediaStore.MediaColumns.DISPLAY_NAME, "$fileName.jpg")
                put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg")
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_PICTURES + "/LDDC")
                }
            }
            val uri = context.contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values) ?: return@withContext false
            context.contentResolver.openOutputStream(uri)?.use { it.write(bytes) } != null
        } catch (e: Exception) {
            false
        }
    }
}
