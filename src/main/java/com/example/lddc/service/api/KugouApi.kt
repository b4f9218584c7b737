/*
 * Searches Kugou and fetches its lyrics. search builds a query string, sends a GET under
 * baseUrl/kugou/search, and maps each entry of data.lists to a SongInfo. lyrics sends a GET to
 * baseUrl/kugou/lyrics with the song's hash and returns the content field. The object at the end
 * holds the bodies that set each request's URL and parameters from the API's baseUrl.
 */
package com.example.lddc.service.api

import com.example.lddc.model.Artist
import com.example.lddc.model.SearchType
import com.example.lddc.model.SongInfo
import com.example.lddc.model.Source
import com.example.lddc.service.MusicApi
import com.example.lddc.service.json
import com.example.lddc.service.str
import io.ktor.client.HttpClient
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.get
import io.ktor.client.request.parameter
import io.ktor.client.request.url
import io.ktor.http.encodeURLParameter
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.long

// Kugou: song search (primary request) and lyrics by song hash (secondary request), both plain GET queries.
@Suppress("UNCHECKED_CAST")
class KugouApi(private val client: HttpClient, val baseUrl: String) : MusicApi {
    /**
     * Any missing JSON key fails with a NullPointerException through !!, so one malformed entry
     * fails the whole page.
     */
    override suspend fun search(keyword: String, page: Int, type: SearchType): List<SongInfo> {
        // The pairs are joined with & in map order: keyword, page, then pagesize fixed at 20.
        val query = mapOf("keyword" to keyword, "page" to page, "pagesize" to 20).entries
            .joinToString("&", transform = ArtistMappingDispatcher(2) as (Map.Entry<String, Any>) -> CharSequence)
        // The endpoint segment is the lowercased name of type.
        val path = "search/${type.name.lowercase()}?$query"
        return json(client.get(KugouNetEaseDispatcher(0, this, path) as HttpRequestBuilder.() -> Unit))["data"]!!.jsonObject["lists"]!!.jsonArray.map {
            val song = it.jsonObject
            // Several singers become a single Artist, their names joined with 、.
            val artists = song["Singers"]!!.jsonArray.map { s -> Artist(s.jsonObject.str("name")) }
            SongInfo(
                song.str("FileHash"), song.str("SongName"), Artist(artists.joinToString("、", transform = ArtistMappingDispatcher(1) as (Artist) -> CharSequence)),
                song["Duration"]!!.jsonPrimitive.long * 1000, Source.KG, song.str("AlbumName"), song.str("Image")
            )
        }
    }

    /**
     * id is the song's FileHash, used as the hash parameter of the lyrics request.
     */
    override suspend fun lyrics(id: String): String =
        json(client.get(KugouNetEaseDispatcher(1, this, id) as HttpRequestBuilder.() -> Unit)).str("content")

    /**
     * These helpers have the shapes the joinToString transforms above take: an Artist to its name,
     * and a map entry to key=value.
     */
    companion object {
        @JvmStatic
        fun artistToString(artist: Artist): CharSequence = artist.name

        /** One query pair, the value URL-encoded. */
        @JvmStatic
        fun entryToString(entry: Map.Entry<*, *>): CharSequence = "${entry.key}=${entry.value.toString().encodeURLParameter()}"
    }
}

/** The bodies of KugouApi.request's lambdas. */
object `KugouApi$request$2` {
    /**
     * The path already carries its query, so this only prefixes baseUrl/kugou/.
     */
    @JvmStatic
    fun configurePrimaryRequest(api: KugouApi, path: String, builder: HttpRequestBuilder): Any = builder.url("${api.baseUrl}/kugou/$path")

    /**
     * The hash goes in as a query parameter, so its value is encoded by the request builder.
     */
    @JvmStatic
    fun configureSecondaryRequest(api: KugouApi, hash: String, builder: HttpRequestBuilder): Any {
        builder.url("${api.baseUrl}/kugou/lyrics")
        return builder.parameter("hash", hash)
    }
}
