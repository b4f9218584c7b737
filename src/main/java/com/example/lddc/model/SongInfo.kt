package com.example.lddc.model

// One song found on a platform; duration in milliseconds.
data class SongInfo(
    val id: String,
    val title: String,
    val artist: Artist,
    val duration: Long,
    val source: Source,
    val album: String,
    val imageUrl: String?,
)
