/*
 * Runs MainActivity end to end under Robolectric, with a MusicServer whose address reaches the app
 * through the lddc.api.base system property. The property is set before any activity starts.
 * search types a keyword, presses the search button and waits for the activity's SearchViewModel
 * to stop loading, and openDetail then clicks the first matching title and waits for its lyrics.
 * The tests cover result counts, load more, the filter dialog, copying details to the clipboard,
 * toasts and saving the cover through the content resolver, in both portrait and landscape.
 */
package app.ui

import android.content.ClipboardManager
import android.os.Looper
import android.provider.MediaStore
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.test.SemanticsNodeInteractionsProvider
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.longClick
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performImeAction
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performScrollToIndex
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTouchInput
import androidx.lifecycle.ViewModelProvider
import app.search.SearchViewModel
import com.example.lddc.MainActivity
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import stubs.MusicServer

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class AppScreensTest {
    companion object {
        private val server = MusicServer()

        @JvmStatic @BeforeClass
        fun start() {
            // The base address uses the port that start returns, and it has to be set before the
            // rule launches the activity.
            System.setProperty("lddc.api.base", "http://localhost:${server.start(0)}")
        }

        @JvmStatic @AfterClass
        fun stop() = server.stop()
    }

    @get:Rule
    val rule = createAndroidComposeRule<MainActivity>()

    /**
     * waitUntil polls for up to 10 seconds until some node contains text as a substring.
     */
    private fun waitFor(text: String) = rule.waitUntil(10_000) { rule.onAllNodesWithText(text, substring = true).fetchSemanticsNodes().isNotEmpty() }

    private fun gone(text: String) = rule.onAllNodesWithText(text, substring = true).fetchSemanticsNodes().isEmpty()

    /**
     * The provider is scoped to the activity, so it returns the same view model that the screen
     * uses.
     */
    private fun vm() = ViewModelProvider(rule.activity)[SearchViewModel::class.java]

    private fun search(keyword: String) {
        rule.onNodeWithText("请输入歌曲名或歌手").performTextInput(keyword)
        rule.onNodeWithText("开始搜索").performClick()
        // Waiting on the loading flag, rather than on text, covers searches whose result text
        // can't be known in advance.
        rule.waitUntil(10_000) { !vm().loading.value }
    }

    private fun openDetail(title: String) {
        search(title)
        rule.onAllNodesWithText(title)[0].performClick()
        // The lyrics open with a "[ti:title]" tag, so seeing it shows the detail screen has loaded
        // them.
        waitFor("[ti:$title]")
    }

    private fun clipboard() = rule.activity.getSystemService(ClipboardManager::class.java)!!

    private fun clip() = clipboard().primaryClip!!.getItemAt(0).text.toString()

    /**
     * A long press is the gesture that copies a field on the detail screen.
     */
    private fun SemanticsNodeInteractionsProvider.hold(text: String) = onNodeWithText(text).performTouchInput { longClick() }

    @Test
    fun searchOpensResultsAndBackReturns() {
        search("稻香")
        // The header shows the keyword with its count, and each row shows the artist and the
        // album.
        rule.onNodeWithText("稻香 · 3 首").assertExists()
        rule.onAllNodesWithText("周杰伦 · 魔杰座").assertCountEquals(3)
        rule.onNodeWithContentDescription("返回").performClick()
        rule.onNodeWithText("开始搜索").assertExists()
    }

    @Test
    fun keyboardActionSearchesAndEmptyFieldFallsBack() {
        rule.onNodeWithText("请输入歌曲名或歌手").performImeAction()
        rule.waitUntil(10_000) { !vm().loading.value }
        rule.onNodeWithText(" · 42 首").assertExists() // 周杰伦's first pages: 20 on QQ Music, 12 on NetEase, 10 on Kugou
    }

    @Test
    fun loadMoreAddsPagesUntilTheEnd() {
        search("周杰伦")
        val list = rule.onNode(hasScrollAction())
        // The load-more button sits at the end of the list, so the list has to be scrolled to it
        // first.
        list.performScrollToNode(hasText("加载更多"))
        rule.onNodeWithText("加载更多").performClick()
        waitFor("周杰伦 · 48 首") // QQ Music's second page has the last 6
        list.performScrollToIndex(47)
        // After the last page, scrolling to index 47, the final row, shows that no load-more
        // button remains.
        assertEquals(true, gone("加载更多"))
    }

    @Test
    fun filterNarrowsTheListAndCancelLeavesIt() {
        search("周杰伦")
        val filter = { field: String, text: String, button: String ->
            rule.onNodeWithContentDescription("筛选").performClick()
            rule.onNodeWithText(field).performTextInput(text)
            rule.onNodeWithText(button).performClick()
        }
        filter("作者", "阿信", "确定")
        // Confirming the artist filter leaves 3 rows, and the header counts the filtered rows.
        rule.onNodeWithText("周杰伦 · 3 首").assertExists()
        rule.onAllNodesWithText("说好不哭").assertCountEquals(3)
        filter("专辑", "魔杰座", "取消")
        // Cancelling closes the dialog and discards the album text, while the artist filter stays
        // in force.
        assertEquals(true, gone("筛选条件"))
        rule.onNodeWithText("周杰伦 · 3 首").assertExists()
        assertEquals("阿信" to "", vm().filters.value.let { it.artist to it.album })
    }

    @Test
    fun detailShowsTheSongCopiesItsFieldsAndLyrics() {
        openDetail("稻香")
        listOf("歌曲详情", "周杰伦", "魔杰座", "QQ音乐", "逐行歌词").forEach { rule.onAllNodesWithText(it)[0].assertExists() }
        for ((text, label) in listOf("稻香" to "歌曲名", "周杰伦" to "歌手", "魔杰座" to "专辑")) {
            rule.hold(text)
            assertEquals(text, clip())
            // Each clip carries a label that names the copied field.
            assertEquals(label, clipboard().primaryClipDescription!!.label)
        }
        rule.onNodeWithText("复制歌词").performScrollTo().performClick()
        // The main looper is idled so that the posted toast is shown before it is read.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("歌词已复制", ShadowToast.getTextOfLatestToast())
        assertEquals(true, clip().startsWith("[ti:稻香]"))
        rule.onNodeWithContentDescription("返回").performClick()
        rule.onNodeWithText("稻香 · 3 首").assertExists()
    }

    @Test
    fun longPressOnTheCoverSavesItUnlessItHasNoUrl() {
        openDetail("稻香")
        val inserts = shadowOf(rule.activity.contentResolver).insertStatements
        // In the portrait layout the cover is near 24 % of the screen height, at the horizontal
        // centre.
        rule.onRoot().performTouchInput { longClick(Offset(centerX, height * 0.24f)) }
        // The looper is idled on every poll because the save finishes on the main looper before
        // its toast appears.
        rule.waitUntil(10_000) { shadowOf(Looper.getMainLooper()).idle(); ShadowToast.getTextOfLatestToast() != null }
        assertEquals("图片已保存到相册", ShadowToast.getTextOfLatestToast())
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, inserts.single().uri)
        // The saved file is named from the title and the artist, with a .jpg extension.
        assertEquals("稻香_周杰伦.jpg", inserts.single().contentValues.getAsString(MediaStore.MediaColumns.DISPLAY_NAME))

        val vm = vm()
        // For an empty cover URL and for "default", a long press saves nothing, so the insert
        // count stays at 1.
        for (url in listOf("", "default")) {
            rule.runOnIdle { vm.selected.value = vm.selected.value!!.copy(mCover = url) }
            rule.activityRule.scenario.recreate() // the cover's gesture is set up once per screen
            rule.onRoot().performTouchInput { longClick(Offset(centerX, height * 0.24f)) }
            rule.waitForIdle()
            assertEquals(1, shadowOf(rule.activity.contentResolver).insertStatements.size) // only the first save
        }
    }

    @Test
    @Config(qualifiers = "w891dp-h411dp-land")
    fun landscapeResultsAreAGridOfTwoColumnsThatLoadsMoreAndOpensASong() {
        search("周杰伦")
        // Result rows are the clickable nodes whose text holds the artist separator, and the first
        // two are taken.
        val rows = rule.onAllNodes(hasClickAction() and hasText("周杰伦 · ", substring = true))
        val (left, right) = rows.fetchSemanticsNodes().map { it.boundsInRoot }
        // The two rows share a top and the left one ends before the right one starts, so they sit
        // side by side in two columns.
        assertEquals(left.top, right.top)
        assertEquals(true, left.right <= right.left)
        rule.onNode(hasScrollAction()).performScrollToNode(hasText("加载更多"))
        rule.onNodeWithText("加载更多").performClick()
        waitFor("周杰伦 · 48 首")
        rows[1].performClick()
        waitFor("歌曲详情")
    }

    @Test
    @Config(qualifiers = "w891dp-h411dp-land")
    fun landscapeShowsTheSameSongAndItsCoverOpensTheSaveDialog() {
        openDetail("稻香")
        listOf("周杰伦", "魔杰座", "逐行歌词", "复制").forEach { rule.onAllNodesWithText(it)[0].assertExists() }
        // In landscape the cover sits in the left quarter at mid height.
        val holdCover = { rule.onRoot().performTouchInput { longClick(Offset(width * 0.25f, height * 0.5f)) } }
        holdCover()
        // In landscape a long press asks for confirmation first, and cancelling closes the dialog
        // without saving.
        rule.onNodeWithText("是否要保存这张图片到相册？").assertExists()
        rule.onNodeWithText("取消").performClick()
        assertEquals(true, gone("保存图片"))
        holdCover()
        rule.onNodeWithText("保存").performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("图片已保存到相册", ShadowToast.getTextOfLatestToast())
        // In this layout the saved file name ends in .png.
        assertEquals("稻香_周杰伦.png", shadowOf(rule.activity.contentResolver).insertStatements.single().contentValues.getAsString(MediaStore.MediaColumns.DISPLAY_NAME))
        assertEquals(true, gone("保存图片"))
    }
}
