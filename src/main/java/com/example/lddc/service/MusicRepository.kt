// The platforms behind the view model: one search over several of them, and a song's lyrics.
package com.example.lddc.service

import com.example.lddc.model.SearchType
import com.example.lddc.model.SongInfo
import com.example.lddc.model.Source
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope

/** What each platform's API offers. */
interface MusicApi {
    suspend fun search(keyword: String, page: Int, type: SearchType): List<SongInfo>
    suspend fun lyrics(id: String): String
}

/** [baseUrl] is where the platforms are asked; the system property `lddc.api.base` sets it. */
class MusicRepository(baseUrl: String = System.getProperty("lddc.api.base") ?: "http://localhost:8080") {
    private val apis: Map<Source, MusicApi> = emptyMap()

    /** Asks each platform in [sources] and returns their items together; a failing platform adds none, unless all fail. */
    suspend fun search(sources: List<Source>, keyword: String, page: Int, type: SearchType): List<Any> = coroutineScope {
        val results = sources.map { async { runCatching { apis.getValue(it).search(keyword, page, type) } } }.awaitAll()
        if (results.isNotEmpty() && results.none { it.isSuccess }) results[0].getOrThrow()
        results.flatMap { it.getOrDefault(emptyList()) }
    }

    suspend fun lyrics(song: SongInfo): String = apis.getValue(song.source).lyrics(song.id)
}
