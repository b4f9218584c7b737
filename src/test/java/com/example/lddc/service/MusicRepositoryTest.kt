package com.example.lddc.service

import com.example.lddc.model.Artist
import com.example.lddc.model.SearchType
import com.example.lddc.model.SongInfo
import com.example.lddc.model.Source
import com.example.lddc.service.api.ArtistMappingDispatcher
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.MusicServer

@RunWith(RobolectricTestRunner::class)
class MusicRepositoryTest {
    companion object {
        private val server = MusicServer()
        private lateinit var base: String
        private lateinit var repo: MusicRepository

        @JvmStatic @BeforeClass
        fun start() {
            // start() returns the port it bound, so base is only known once the server runs, and
            // the expected cover URLs are built from it.
            base = "http://localhost:${server.start()}"
            repo = MusicRepository(base)
        }

        @JvmStatic @AfterClass
        fun stop() = server.stop()
    }

    private fun search(sources: List<Source>, keyword: String, page: Int = 1) =
        runBlocking { repo.search(sources, keyword, page, SearchType.SONG) }

    @Test
    fun searchesEachPlatform() {
        // QQ's cover comes from the album id (qa10), not the song id (qm10), and Kugou joins
        // artists with 、 where the others use /. The server sends durations in seconds for QQ and
        // Kugou but in milliseconds for NetEase, so one value of 222000 shows the repository
        // brings all three to milliseconds.
        assertEquals(listOf(SongInfo("qm10", "说好不哭", Artist("周杰伦/阿信"), 222000, Source.QM, "说好不哭", "$base/qq/cover/qa10.png")),
            search(listOf(Source.QM), "说好不哭"))
        // The server matches each space-separated word on its own against title, artists and
        // album, so 说好 阿信 finds the song as well; NetEase's id is 100000 plus the catalogue
        // number.
        assertEquals(listOf(SongInfo("100010", "说好不哭", Artist("周杰伦/阿信"), 222000, Source.NE, "说好不哭", "$base/netease/cover/10.png")),
            search(listOf(Source.NE), "说好 阿信"))
        assertEquals(listOf(SongInfo("kg10", "说好不哭", Artist("周杰伦、阿信"), 222000, Source.KG, "说好不哭", "$base/kugou/cover/kg10.png")),
            search(listOf(Source.KG), "说好不哭"))
    }

    @Test
    fun fetchesLyricsOfASong() = runBlocking {
        for (song in search(Source.entries, "晴天")) {
            assertTrue(repo.lyrics(song as SongInfo).startsWith("[ti:晴天]\n[ar:周杰伦]\n[al:叶惠美]\n"))
        }
    }

    @Test
    fun pagesThroughEachPlatformAndJoinsThem() {
        val first = search(Source.entries, "周杰伦")
        val second = search(Source.entries, "周杰伦", 2)
        // Counts per platform on page one, taken in the order of Source.entries from the single
        // joined list.
        assertEquals(listOf(20, 12, 10), Source.entries.map { s -> first.count { (it as SongInfo).source == s } })
        assertEquals(6, second.size)
        assertTrue(second.none { it in first })
        // Past the last page every platform gives nothing, so the joined result is an empty list
        // and not a failure.
        assertEquals(emptyList<Any>(), search(Source.entries, "周杰伦", 3))
    }

    @Test
    fun aFailingPlatformLeavesTheOthers() {
        // The server answers 503 for any path under a name in down; the finally block clears it,
        // since the server is shared by all tests.
        server.down += "kugou"
        try {
            assertEquals(listOf(Source.QM, Source.NE), search(Source.entries, "孤勇者").map { (it as SongInfo).source })
            server.down += listOf("qq", "netease")
            // Only when every platform fails does search throw.
            assertTrue("all platforms failed", runCatching { search(Source.entries, "孤勇者") }.isFailure)
        } finally {
            server.down.clear()
        }
    }

    @Test
    fun dispatchersTurnEntriesAndCookiesIntoRequestText() {
        val entry = mapOf("s" to "周 杰&伦").entries.single()
        // With 2 and 5 the entry becomes the same key=value text, the value percent-encoded as
        // UTF-8 with space as %20 and & escaped, so the value cannot split the query.
        assertEquals("s=%E5%91%A8%20%E6%9D%B0%26%E4%BC%A6", ArtistMappingDispatcher(2).invoke(entry))
        assertEquals("s=%E5%91%A8%20%E6%9D%B0%26%E4%BC%A6", ArtistMappingDispatcher(5).invoke(entry))
        // With 3 a Set-Cookie line keeps only its name=value part, dropping Path and HttpOnly.
        assertEquals("MUSIC_A=1f; NMTID=2", listOf("MUSIC_A=1f; Path=/; HttpOnly", "NMTID=2").joinToString("; ") { ArtistMappingDispatcher(3).invoke(it) as String })
    }
}
