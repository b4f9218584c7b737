// Stand-in for the servers of QQ Music, NetEase Cloud Music and Kugou, which can't be had here: a local HTTP server
// (JDK com.sun.net.httpserver) answering the requests of com.example.lddc.service.api from stubs/catalogue.tsv:
// song search with paging, lyrics by song id (the song's LRC tags), NetEase's device sign-in, solid-colour PNG covers.
package stubs

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.addJsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonArray
import kotlinx.serialization.json.putJsonObject
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.io.File
import java.net.InetSocketAddress
import java.net.URLDecoder
import javax.imageio.ImageIO

class MusicServer(catalogue: File = File("stubs/catalogue.tsv")) {
    private class Song(val n: Int, val title: String, val artists: List<String>, val album: String, val seconds: Long, val platforms: String) {
        fun matches(keyword: String) = keyword.split(' ').all { "$title ${artists.joinToString(" ")} $album".contains(it, ignoreCase = true) }
        fun lyrics() = "[ti:$title]\n[ar:${artists.joinToString("/")}]\n[al:$album]\n[00:00.00]$title - ${artists.joinToString("/")}\n"
    }

    private val songs = catalogue.readLines().filter { it.isNotBlank() && !it.startsWith("#") }.mapIndexed { i, line ->
        line.split('\t').let { Song(i + 1, it[0], it[1].split('/'), it[2], it[3].toLong(), it[4]) }
    }
    private val tokens = mutableSetOf<String>()
    private var server: HttpServer? = null

    /** Platforms ("qq", "netease", "kugou") that answer 503, as a platform that is down does. */
    val down = mutableSetOf<String>()

    /** Starts on [port] of localhost (0: any free port) and returns the port. */
    fun start(port: Int = 0): Int {
        val s = HttpServer.create(InetSocketAddress("localhost", port), 0)
        s.createContext("/") { ex -> ex.use { handle(it) } }
        s.start()
        server = s
        return s.address.port
    }

    fun stop() {
        server?.stop(0)
    }

    private fun handle(ex: HttpExchange) {
        val path = ex.requestURI.path
        val q = params(ex.requestURI.rawQuery)
        val host = "http://" + ex.requestHeaders.getFirst("Host")
        if (path.split('/')[1] in down) return ex.sendResponseHeaders(503, -1)
        if (path.endsWith(".png")) return send(ex, "image/png", png(path.hashCode()))
        val signedIn = ex.requestHeaders.getFirst("Cookie").orEmpty().split("; ").any { it in tokens }
        val body: JsonElement? = when (path) {
            "/qq/cgi-bin/musicu.fcg" -> qq(Json.parseToJsonElement(q.getValue("data")).jsonObject["req_0"]!!.jsonObject)
            "/netease/api/register/anonimous" -> {
                val token = "MUSIC_A=" + Integer.toHexString(params(String(ex.requestBody.readAllBytes())).getValue("deviceId").hashCode())
                tokens += token
                ex.responseHeaders.add("Set-Cookie", "$token; Path=/; HttpOnly")
                buildJsonObject { put("code", 200) }
            }
            "/netease/api/cloudsearch/pc" -> if (!signedIn) return ex.sendResponseHeaders(403, -1) else buildJsonObject {
                put("code", 200)
                putJsonObject("result") {
                    putJsonArray("songs") {
                        if (q["type"] == "1") for (s in slice('N', q.getValue("s"), q.getValue("offset").toInt(), q.getValue("limit").toInt())) addJsonObject {
                            put("id", 100000 + s.n); put("name", s.title); put("dt", s.seconds * 1000)
                            names("ar", s)
                            putJsonObject("al") { put("name", s.album); put("picUrl", "$host/netease/cover/${s.n}.png") }
                        }
                    }
                }
            }
            "/netease/api/song/lyric" -> if (!signedIn) return ex.sendResponseHeaders(403, -1) else
                find('N', q.getValue("id").toInt() - 100000)?.let { s -> buildJsonObject { put("code", 200); putJsonObject("lrc") { put("lyric", s.lyrics()) } } }
            "/kugou/search/song" -> buildJsonObject {
                val size = q.getValue("pagesize").toInt()
                putJsonObject("data") {
                    putJsonArray("lists") {
                        for (s in slice('K', q.getValue("keyword"), (q.getValue("page").toInt() - 1) * size, size)) addJsonObject {
                            put("FileHash", "kg${s.n}"); put("SongName", s.title); put("AlbumName", s.album); put("Duration", s.seconds)
                            put("Image", "$host/kugou/cover/kg${s.n}.png")
                            names("Singers", s)
                        }
                    }
                }
            }
            "/kugou/lyrics" -> find('K', q.getValue("hash").removePrefix("kg").toIntOrNull())?.let { s -> buildJsonObject { put("status", 200); put("content", s.lyrics()) } }
            else -> null
        }
        if (body == null) ex.sendResponseHeaders(404, -1) else send(ex, "application/json", body.toString().toByteArray())
    }

    /** QQ Music's request: req_0 names the module and its param. */
    private fun qq(req: JsonObject): JsonElement? {
        val p = req["param"]!!.jsonObject.mapValues { it.value.jsonPrimitive.content }
        val data = when (req["module"]!!.jsonPrimitive.content) {
            "music.search.SearchCgiService" -> buildJsonObject {
                val size = p.getValue("num_per_page").toInt()
                putJsonArray("list") {
                    if (p["search_type"] == "0") for (s in slice('Q', p.getValue("query"), (p.getValue("page_num").toInt() - 1) * size, size)) addJsonObject {
                        put("mid", "qm${s.n}"); put("title", s.title); put("interval", s.seconds)
                        names("singer", s)
                        putJsonObject("album") { put("name", s.album); put("mid", "qa${s.n}") }
                    }
                }
            }
            "music.musichallSong.PlayLyricInfo" -> buildJsonObject { put("lyric", (find('Q', p.getValue("songMID").removePrefix("qm").toIntOrNull()) ?: return null).lyrics()) }
            else -> return null
        }
        return buildJsonObject { putJsonObject("req_0") { put("code", 0); put("data", data) } }
    }

    /** The songs of [platform] that match [keyword], from [offset], at most [limit]. */
    private fun slice(platform: Char, keyword: String, offset: Int, limit: Int) =
        songs.filter { platform in it.platforms && it.matches(keyword) }.drop(offset).take(limit)

    private fun find(platform: Char, n: Int?) = songs.firstOrNull { it.n == n && platform in it.platforms }

    private fun kotlinx.serialization.json.JsonObjectBuilder.names(key: String, s: Song) =
        putJsonArray(key) { s.artists.forEach { a -> addJsonObject { put("name", a) } } }

    private fun params(raw: String?) = raw.orEmpty().split('&').filter { it.isNotEmpty() }
        .associate { URLDecoder.decode(it.substringBefore('='), "UTF-8") to URLDecoder.decode(it.substringAfter('=', ""), "UTF-8") }

    private fun png(seed: Int): ByteArray {
        val image = BufferedImage(300, 300, BufferedImage.TYPE_INT_RGB)
        image.createGraphics().apply { color = java.awt.Color(seed and 0xFFFFFF); fillRect(0, 0, 300, 300); dispose() }
        return ByteArrayOutputStream().also { ImageIO.write(image, "png", it) }.toByteArray()
    }

    private fun send(ex: HttpExchange, type: String, bytes: ByteArray) {
        ex.responseHeaders.add("Content-Type", type)
        ex.sendResponseHeaders(200, bytes.size.toLong())
        ex.responseBody.write(bytes)
    }
}
