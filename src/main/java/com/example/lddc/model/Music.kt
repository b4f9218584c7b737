package com.example.lddc.model

// A song as the screens show it, built from a search's SongInfo.
data class Music(
    val mID: String,
    val mName: String,
    val mArtist: String,
    val mDuration: String,
    val mSource: String,
    val mAlbum: String,
    val mCover: String,
) {
    val id get() = mID
    val title get() = mName
    val artist get() = mArtist
    val album get() = mAlbum
    val imageUrl get() = mCover

    /** The platform the song came from, named by [mSource]. */
    val platform
        get() = when (mSource) {
            "QQ音乐" -> Platform.QQ_MUSIC
            "酷狗音乐" -> Platform.KUGOU_MUSIC
            else -> Platform.NET_EASE
        }

    /** The platforms serve line-timed (LRC) lyrics. */
    val lyricsType get() = LyricsType.LINE_BY_LINE
}
