package com.example.lddc.service

import com.example.lddc.model.SearchType
import com.example.lddc.model.SongInfo
import com.example.lddc.model.Source
import com.example.lddc.service.api.KugouApi
import com.example.lddc.service.api.NetEaseApi
import com.example.lddc.service.api.QQMusicApi
import io.ktor.client.HttpClient
import io.ktor.client.engine.cio.CIO
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.bodyAsText
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

/** What each platform's API offers. */
interface MusicApi {
    suspend fun search(keyword: String, page: Int, type: SearchType): List<SongInfo>
    suspend fun lyrics(id: String): String
}

/**
 * The platforms behind the view model: one search over several of them, and a song's lyrics.
 *
 * [baseUrl] is where the platforms are asked; the system property `lddc.api.base` sets it.
 */
class MusicRepository(baseUrl: String = System.getProperty("lddc.api.base") ?: "http://localhost:8080") {
    private val client = HttpClient(CIO) { expectSuccess = true }
    private val apis = mapOf(Source.QM to QQMusicApi(client, baseUrl), Source.NE to NetEaseApi(client, baseUrl), Source.KG to KugouApi(client, baseUrl))

    /** Asks each platform in [sources] and returns their items together; a failing platform adds none, unless all fail. */
    suspend fun search(sources: List<Source>, keyword: String, page: Int, type: SearchType): List<Any> = coroutineScope {
        val results = sources.map { async { runCatching { apis.getValue(it).search(keyword, page, type) } } }.awaitAll()
        if (results.isNotEmpty() && results.none { it.isSuccess }) results[0].getOrThrow()
        results.flatMap { it.getOrDefault(emptyList()) }
    }

    suspend fun lyrics(song: SongInfo): String = apis.getValue(song.source).lyrics(song.id)
}

/** A response's body as a JSON object. */
internal suspend fun json(response: HttpResponse): JsonObject = Json.parseToJsonElement(response.bodyAsText()).jsonObject

internal fun JsonObject.str(key: String): String = this[key]!!.jsonPrimitive.content
