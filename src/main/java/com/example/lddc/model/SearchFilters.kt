package com.example.lddc.model

// The search keyword and the results filter (empty fields filter nothing).
data class SearchFilters(
    val keyword: String = "",
    val songName: String = "",
    val artist: String = "",
    val album: String = "",
)
