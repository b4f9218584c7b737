/*
 * Searches NetEase Cloud Music and fetches its lyrics. Both go through request, which runs init
 * first whenever cookies is empty. init posts an anonymous registration form and keeps every
 * Set-Cookie value it gets back. Each later GET under baseUrl/netease/api sends those cookies as
 * one Cookie header. If the registration returns no Set-Cookie, cookies stays empty and init runs
 * again on the next request.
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
import io.ktor.client.request.header
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.client.request.url
import io.ktor.http.ContentType
import io.ktor.http.HttpHeaders
import io.ktor.http.contentType
import io.ktor.http.encodeURLParameter
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.long

// NetEase Cloud Music: an anonymous device sign-in (init) sets cookies that song search and lyrics requests carry.
@Suppress("UNCHECKED_CAST")
class NetEaseApi(private val client: HttpClient, val baseUrl: String) : MusicApi {
    /** The Set-Cookie values of the sign-in ("name=value; attributes"). */
    var cookies: List<String> = emptyList()

    /**
     * cookies is replaced, not appended to; when no Set-Cookie header comes back it becomes an
     * empty list.
     */
    suspend fun init() {
        // The form sends a device id from NetEaseDeviceIds and the fixed os value android.
        val form = mapOf("deviceId" to NetEaseDeviceIds.INSTANCE.randomDeviceId, "os" to "android")
        cookies = client.post(KugouNetEaseDispatcher(2, this, form) as HttpRequestBuilder.() -> Unit).headers.getAll(HttpHeaders.SetCookie).orEmpty()
    }

    /**
     * type.ordinal indexes a list of five type codes, so the first entry of SearchType maps to 1
     * and the second to 10.
     */
    override suspend fun search(keyword: String, page: Int, type: SearchType): List<SongInfo> {
        // Pages are 20 songs and start at 1: page 1 gives offset 0, and page 3 gives offset 40.
        val params = mapOf("s" to keyword, "type" to listOf(1, 10, 1000, 100, 1006)[type.ordinal], "limit" to 20, "offset" to (page - 1) * 20)
        return request("cloudsearch/pc", params)["result"]!!.jsonObject["songs"]!!.jsonArray.map {
            val song = it.jsonObject
            val album = song["al"]!!.jsonObject
            val artists = song["ar"]!!.jsonArray.map { s -> Artist(s.jsonObject.str("name")) }
            // The artists are joined with /, dt is used as the duration in milliseconds as it
            // stands, and the album supplies the name and cover URL.
            SongInfo(
                song.str("id"), song.str("name"), Artist(artists.joinToString("/", transform = ArtistMappingDispatcher(4) as (Artist) -> CharSequence)),
                song["dt"]!!.jsonPrimitive.long, Source.NE, album.str("name"), album.str("picUrl")
            )
        }
    }

    /**
     * lv is sent as -1; the result is the lyric string under lrc, and a missing lrc object fails
     * through !!.
     */
    override suspend fun lyrics(id: String): String = request("song/lyric", mapOf("id" to id, "lv" to -1))["lrc"]!!.jsonObject.str("lyric")

    /**
     * The cookie check comes first so that the very first search or lyrics call signs in before it
     * sends its GET.
     */
    private suspend fun request(path: String, params: Map<String, Any>): JsonObject {
        if (cookies.isEmpty()) init()
        val query = params.entries.joinToString("&", transform = ArtistMappingDispatcher(5) as (Map.Entry<String, Any>) -> CharSequence)
        return json(client.get("$baseUrl/netease/api/$path?$query", NetEaseQQMusicDispatcher(this, 0) as HttpRequestBuilder.() -> Unit))
    }

    /**
     * itemToString keeps only the part before the first semicolon, so "a=1; Path=/" becomes "a=1".
     */
    companion object {
        @JvmStatic
        fun artistToString(artist: Artist): CharSequence = artist.name

        /** One form or query pair, the value URL-encoded. */
        @JvmStatic
        fun entryToString(entry: Map.Entry<*, *>): CharSequence = "${entry.key}=${entry.value.toString().encodeURLParameter()}"

        /** A Set-Cookie value without its attributes, as a Cookie header names it. */
        @JvmStatic
        fun itemToString(item: Any?): CharSequence = item.toString().substringBefore(';')
    }
}

/** The body of NetEaseApi.request's lambda: the sign-in cookies go with every request. */
object `NetEaseApi$request$2` {
    /**
     * The stored cookies are joined with "; " into one Cookie header on each request.
     */
    @JvmStatic
    fun configureRequest(api: NetEaseApi, builder: HttpRequestBuilder): Any =
        builder.header(HttpHeaders.Cookie, api.cookies.joinToString("; ", transform = ArtistMappingDispatcher(3) as (String) -> CharSequence))
}

/** The body of NetEaseApi.init's lambda: the device sign-in form. */
object `NetEaseApi$init$2` {
    /**
     * The builder calls below set the registration URL, then the form content type, then the body.
     */
    @JvmStatic
    fun configureInitRequest(api: NetEaseApi, form: Map<*, *>, builder: HttpRequestBuilder): Any {
        builder.url("${api.baseUrl}/netease/api/register/anonimous")
        builder.contentType(ContentType.Application.FormUrlEncoded)
        // The body is the form pairs joined with &, the same key=value form the query strings use.
        return builder.setBody(form.entries.joinToString("&", transform = ArtistMappingDispatcher(5) as (Map.Entry<*, *>) -> CharSequence))
    }
}
