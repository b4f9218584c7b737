package util

import com.example.lddc.model.LyricsType
import com.example.lddc.model.Platform

// The names the detail badges show for a platform and a lyrics type.
fun Platform.platformName() = when (this) {
    Platform.QQ_MUSIC -> "QQ音乐"
    Platform.NET_EASE -> "网易云音乐"
    Platform.KUGOU_MUSIC -> "酷狗音乐"
}

fun LyricsType.lyricsTypeName() = when (this) {
    LyricsType.PLAIN_TEXT -> "纯文本"
    LyricsType.LINE_BY_LINE -> "逐行歌词"
    LyricsType.VERBATIM -> "逐字歌词"
}

/** The same names for the compiled-form callers. */
object DisplayNames {
    @JvmStatic
    fun platformName(platform: Platform) = platform.platformName()

    @JvmStatic
    fun lyricsTypeName(lyricsType: LyricsType) = lyricsType.lyricsTypeName()
}
