/*
 * Searches QQ Music and fetches lyrics through request, which wraps a module, method and parameter
 * map in one JSON object. It sends that object as the data query parameter of a GET under baseUrl
 * and returns the data object from the req_0 part of the reply. The object after the class holds
 * the request steps as static functions: the Accept header, the param entries, and the ct and cv
 * fields.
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
import io.ktor.client.request.accept
import io.ktor.client.request.get
import io.ktor.http.ContentType
import io.ktor.http.URLBuilder
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonObjectBuilder
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.long
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonObject

// QQ Music: song search and lyrics through its JSON request endpoint (module/method/param in one "data" query).
@Suppress("UNCHECKED_CAST")
class QQMusicApi(private val client: HttpClient, private val baseUrl: String) : MusicApi {
    /** The client type and version every request names in its "comm" part. */
    val ct = 11
    val cv = 1003006

    override suspend fun search(keyword: String, page: Int, type: SearchType): List<SongInfo> {
        // The search_type value is picked by the SearchType's position in the list, so ordinal 0
        // sends 0 and ordinal 1 sends 2. An ordinal past 4 throws IndexOutOfBoundsException.
        val param = mapOf("query" to keyword, "page_num" to page, "num_per_page" to 20, "search_type" to listOf(0, 2, 3, 1, 7)[type.ordinal])
        // A reply without list, album, singer or interval throws NullPointerException at its !!.
        return request("music.search.SearchCgiService", "DoSearchForQQMusicDesktop", param)["list"]!!.jsonArray.map {
            val song = it.jsonObject
            val album = song["album"]!!.jsonObject
            val artists = song["singer"]!!.jsonArray.map { s -> Artist(s.jsonObject.str("name")) }
            // All singers become one Artist joined by "/", and interval is multiplied by 1000, so
            // 215 becomes 215000.
            SongInfo(
                song.str("mid"), song.str("title"), Artist(artists.joinToString("/", transform = ArtistMappingDispatcher(6) as (Artist) -> CharSequence)),
                song["interval"]!!.jsonPrimitive.long * 1000, Source.QM, album.str("name"), "$baseUrl/qq/cover/${album.str("mid")}.png"
            )
        }
    }

    /**
     * The song's mid goes in as songMID, and the lyric string of the reply's data comes back.
     */
    override suspend fun lyrics(id: String): String =
        request("music.musichallSong.PlayLyricInfo", "GetPlayLyricInfo", mapOf("songMID" to id)).str("lyric")

    private suspend fun request(module: String, method: String, param: Map<String, Any>): JsonObject {
        // The body has the shape {"comm": {ct, cv}, "req_0": {"module", "method", "param":
        // {...}}}.
        val data = buildJsonObject {
            putJsonObject("comm", NetEaseQQMusicDispatcher(this@QQMusicApi, 2) as JsonObjectBuilder.() -> Unit)
            putJsonObject("req_0") {
                put("module", module)
                put("method", method)
                putJsonObject("param", NetEaseQQMusicDispatcher(param, 1) as JsonObjectBuilder.() -> Unit)
            }
        }
        // URLBuilder percent-encodes the serialized JSON into the single data parameter.
        val url = URLBuilder("$baseUrl/qq/cgi-bin/musicu.fcg").apply { parameters.append("data", data.toString()) }.buildString()
        // The reply is parsed by json, and a missing req_0 or data key throws at the !!.
        return json(client.get(url, ArtistMappingDispatcher(0) as HttpRequestBuilder.() -> Unit))["req_0"]!!.jsonObject["data"]!!.jsonObject
    }

    companion object {
        @JvmStatic
        fun artistToString(artist: Artist): CharSequence = artist.name
    }
}

/** The bodies of QQMusicApi.request's lambdas. */
object `QQMusicApi$request$2` {
    @JvmStatic
    fun configureRequest(builder: HttpRequestBuilder): Any = builder.accept(ContentType.Application.Json)

    @JvmStatic
    fun putMapEntries(param: Map<*, *>, builder: JsonObjectBuilder): Any {
        // Numbers stay JSON numbers, and any other value is sent as its toString text, so page_num
        // goes as 2 while query goes as a string.
        for ((key, value) in param) builder.put(key as String, if (value is Number) JsonPrimitive(value) else JsonPrimitive(value.toString()))
        return Unit
    }

    @JvmStatic
    fun putApiFields(api: QQMusicApi, builder: JsonObjectBuilder): Any {
        builder.put("ct", api.ct)
        builder.put("cv", api.cv)
        return Unit
    }
}
