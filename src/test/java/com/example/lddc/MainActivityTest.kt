package com.example.lddc

import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.onAllNodesWithText
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.MusicServer

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class MainActivityTest {
    companion object {
        private val server = MusicServer()

        @JvmStatic @BeforeClass
        fun start() {
            System.setProperty("lddc.api.base", "http://localhost:${server.start(0)}")
        }

        @JvmStatic @AfterClass
        fun stop() = server.stop()
    }

    @get:Rule
    val rule = createAndroidComposeRule<MainActivity>()

    @Test
    fun searchOpensResults() {
        rule.onNodeWithText("搜索歌曲").assertExists()
        rule.onNodeWithText("请输入歌曲名或歌手").performTextInput("稻香")
        rule.onNodeWithText("开始搜索").performClick()
        rule.waitUntil(5000) { rule.onAllNodesWithText("魔杰座", substring = true).fetchSemanticsNodes().isNotEmpty() }
        rule.onNodeWithText("搜索结果").assertExists()
    }
}
