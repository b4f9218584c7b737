/*
 * Tests SearchViewModel against a MusicServer that is started once for the class on a local port.
 * Each test builds a new view model over a MusicRepository that points at that server. Main is
 * replaced by an unconfined dispatcher, so the coroutines the view model launches start at once,
 * and await joins the Job a call returns before any assertion runs. The server's down set makes
 * requests to the named platforms fail. That set is shared by every test and is emptied after each
 * one.
 */
package app.search

import app.ui.compose2.SearchFilterUpdater
import com.example.lddc.model.Music
import com.example.lddc.model.Platform
import com.example.lddc.model.SearchFilters
import com.example.lddc.service.MusicRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.test.UnconfinedTestDispatcher
import kotlinx.coroutines.test.resetMain
import kotlinx.coroutines.test.setMain
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.MusicServer

@RunWith(RobolectricTestRunner::class)
class SearchViewModelTest {
    companion object {
        private val server = MusicServer()
        private lateinit var base: String

        @JvmStatic @BeforeClass
        fun start() {
            // base must be set here, before any setUp reads it to build the repository, because
            // reading a lateinit property before it is set throws.
            base = "http://localhost:${server.start()}"
        }

        @JvmStatic @AfterClass
        fun stop() = server.stop()
    }

    private lateinit var vm: SearchViewModel

    @Before
    fun setUp() {
        // Main has to be replaced before the view model is built, so work it launches on Main runs
        // on this dispatcher and starts eagerly.
        Dispatchers.setMain(UnconfinedTestDispatcher())
        vm = SearchViewModel(MusicRepository(base))
    }

    @After
    fun tearDown() {
        // down belongs to the class-wide server, so clearing it here keeps a failure set up in one
        // test from reaching the next.
        server.down.clear()
        Dispatchers.resetMain()
    }

    /**
     * runBlocking blocks until the job completes, so the assertions after it see the state the
     * coroutine left.
     */
    private fun await(job: () -> Job) = runBlocking { job().join() }

    /** songs.size, page and hasMore. */
    private fun paging() = Triple(vm.songs.value.size, vm.page.value, vm.hasMore.value)

    @Test
    fun searchMapsTheSongsOfAllPlatformsAndResetsPaging() {
        // page is set to 3 beforehand so that the page of 1 asserted next proves search resets it.
        vm.page.value = 3
        await(vm::search) // the empty keyword searches 周杰伦
        // The 42 songs are the first pages of all three platforms together, and hasMore stays
        // true.
        assertEquals(Triple(42, 1, true), paging())
        assertEquals(false, vm.loading.value)
        assertEquals(Music("qm1", "晴天", "周杰伦", "269", "QQ音乐", "叶惠美", "$base/qq/cover/qa1.png"), vm.songs.value[0])
        assertEquals(listOf("QQ音乐", "网易云音乐", "酷狗音乐"), vm.songs.value.map { it.mSource }.distinct())
        assertEquals(listOf(Platform.QQ_MUSIC, Platform.NET_EASE, Platform.KUGOU_MUSIC), vm.songs.value.map { it.platform }.distinct())
        // songMap is keyed by id and holds exactly the ids of the list, with no extra or stale
        // keys.
        assertEquals(vm.songs.value.map { it.id }.toSet(), vm.songMap.keys)

        vm.filters.value = SearchFilters(keyword = "林俊杰")
        await(vm::search)
        // This keyword yields only 6 songs, so hasMore turns false after the first page.
        assertEquals(Triple(6, 1, false), paging())
    }

    @Test
    fun loadMoreAppendsTheNextPageAndStopsAtTheLast() {
        await(vm::search)
        server.down += listOf("qq", "netease", "kugou")
        await(vm::loadMore) // failed: paging stops, the list stays
        // With every platform down, loadMore keeps the 42 songs and page 1 but turns hasMore
        // false.
        assertEquals(Triple(42, 1, false), paging())

        server.down.clear()
        await(vm::loadMore) // page 2 has 6 songs, fewer than 20: the last
        assertEquals(Triple(48, 2, false), paging())
        // songMap grows with the appended page, so it matches the 48 songs.
        assertEquals(48, vm.songMap.size)

        // hasMore is set back to true by hand, and the empty third page must turn it false again
        // while page stays 2.
        vm.hasMore.value = true
        await(vm::loadMore) // page 3 is empty
        assertEquals(Triple(48, 2, false), paging())
        assertEquals(false, vm.loadingMore.value)
    }

    @Test
    fun aFailedSearchClearsTheList() {
        await(vm::search)
        server.down += listOf("qq", "netease", "kugou")
        await(vm::refresh)
        // Unlike a failed loadMore, a refresh with every platform down empties the list and leaves
        // page 1 with hasMore false.
        assertEquals(Triple(0, 1, false), paging())
        assertEquals(false, vm.loading.value)
    }

    @Test
    fun filterKeepsTheSongsContainingEachField() {
        await(vm::search)
        // Going by the final assertion, updaters 0, 1 and 2 fill the second, third and fourth
        // SearchFilters arguments and leave the keyword empty.
        SearchFilterUpdater(vm.filters, 2).invoke("魔杰座")
        assertEquals(5, vm.filteredSongs.size) // 兰亭序 is on the second QQ page
        assertTrue(vm.filteredSongs.all { it.album == "魔杰座" })
        SearchFilterUpdater(vm.filters, 0).invoke("稻香")
        // The fields combine, so only songs that match both the album and the title remain, which
        // is 3.
        assertEquals(3, vm.filteredSongs.size)
        SearchFilterUpdater(vm.filters, 1).invoke("阿信")
        // The artist field adds a third condition that no remaining song meets, so the filtered
        // list is empty.
        assertEquals(0, vm.filteredSongs.size)
        assertEquals(SearchFilters("", "稻香", "阿信", "魔杰座"), vm.filters.value)
    }

    @Test
    fun selectingASongLoadsItsLyrics() {
        await(vm::search)
        // A song from the second platform is chosen so that the lyrics are fetched from that
        // platform.
        val song = vm.songs.value.first { it.mSource == "网易云音乐" }
        await { vm.select(song) }
        assertEquals(song, vm.selected.value)
        assertTrue(vm.lyrics.value.startsWith("[ti:晴天]"))
    }
}
