/*
 * Saves the music's image from its URL under a title_artist file name through ImageSaver, then
 * shows a success or failure toast based on the Boolean result.
 */
package app.ui.compose2

import com.example.lddc.model.Music
import util.ImageSaver

class SaveImageCoroutine(
    private val saver: ImageSaver,
    private val music: Music,
    private val kind: Int
) {
    suspend fun run() {
        val imageUrl = music.imageUrl
        val fileName = "${music.title}_${music.artist}"
        val success = saver.saveImage(imageUrl, fileName)
        if (success) {
            saver.toast("图片已保存到相册")
        } else {
            saver.toast("保存图片失败")
        }
    }
}
