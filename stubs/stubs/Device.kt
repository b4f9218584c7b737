// Stands in for the Android device at the start: runs MainActivity under Robolectric against the stand-in music server,
// prints the texts on screen (and a new toast or copy) once they hold still after each step, writes a PNG when asked, and
// reads the user's steps from stdin:
//   tap TEXT | hold TEXT | double TEXT (a text, or an <icon> by its description) | scroll TEXT (until it is in view) |
//   type TEXT (into the focused field) | enter (its keyboard action) | back | rotate | shot FILE.png | quit
package stubs

import android.content.ClipboardManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.view.WindowManager
import android.view.inspector.WindowInspector
import androidx.activity.ComponentDialog
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.doubleClick
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.isFocused
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.longClick
import androidx.compose.ui.test.isRoot
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performImeAction
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTouchInput
import com.example.lddc.MainActivity
import org.junit.Test
import org.junit.runner.JUnitCore
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File
import kotlin.system.exitProcess

private const val PORTRAIT = "w411dp-h891dp-port"
private const val LANDSCAPE = "w891dp-h411dp-land"

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = PORTRAIT)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class Device {
    companion object {
        private val server = MusicServer().also { System.setProperty("lddc.api.base", "http://localhost:${it.start(0)}") }
    }

    @get:org.junit.Rule
    val rule = createAndroidComposeRule<MainActivity>()

    @Test
    fun run() {
        var landscape = false
        show()
        while (true) {
            val line = readlnOrNull()?.trim() ?: break
            val (step, arg) = line.split(' ', limit = 2).let { it[0] to it.getOrElse(1) { "" } }
            try {
                when (step) {
                    "tap" -> find(arg).performClick()
                    "hold" -> find(arg).performTouchInput { longClick() }
                    "double" -> find(arg).performTouchInput { doubleClick() }
                    "scroll" -> rule.onAllNodes(hasScrollAction()).onFirst()
                        .performScrollToNode(hasText(arg, substring = true) or hasContentDescription(arg, substring = true))
                    "type" -> rule.onNode(isFocused()).performTextInput(arg)
                    "enter" -> rule.onNode(isFocused()).performImeAction()
                    "back" -> rule.runOnUiThread {
                        // An open dialog takes the back press first, as its window has the focus on a device.
                        (ShadowDialog.getLatestDialog() as? ComponentDialog)?.takeIf { it.isShowing }?.onBackPressedDispatcher?.onBackPressed()
                            ?: rule.activity.onBackPressedDispatcher.onBackPressed()
                    }
                    "rotate" -> {
                        landscape = !landscape
                        RuntimeEnvironment.setQualifiers(if (landscape) LANDSCAPE else PORTRAIT)
                        rule.activityRule.scenario.recreate()
                    }
                    "shot" -> shot(File(arg.ifEmpty { "screen.png" }))
                    "quit" -> break
                    "" -> {}
                    else -> println("? steps: tap TEXT | hold TEXT | double TEXT | scroll TEXT | type TEXT | enter | back | rotate | shot FILE.png | quit")
                }
            } catch (e: Throwable) {
                println("! ${e.message?.lineSequence()?.first()}")
            }
            show()
        }
        server.stop()
    }

    /** The first node showing [text], or an icon described by it; a whole text before a part of one (保存 before 保存图片). */
    private fun find(text: String) = listOf(false, true).map { rule.onAllNodes(hasText(text, substring = it) or hasContentDescription(text, substring = it)) }
        .let { (whole, part) -> if (whole.fetchSemanticsNodes().isEmpty()) part else whole }.onFirst()

    private var toasts = 0
    private var clipboard: String? = null

    /** Lets the app settle until the texts on screen, a new toast and a new copy hold still for a second, then prints them, top to bottom. */
    private fun show() {
        var last: List<String>? = null
        var still = 0
        for (i in 0 until 50) {
            rule.waitForIdle()
            val texts = rule.onAllNodes(isRoot(), useUnmergedTree = true).fetchSemanticsNodes().flatMap { texts(it) } +
                listOfNotNull(ShadowToast.getTextOfLatestToast()?.takeIf { ShadowToast.shownToastCount() > toasts }?.let { "(toast) $it" },
                    clip().takeIf { it != clipboard })
            still = if (texts == last) still + 1 else 0
            if (still == 5) break
            last = texts
            Thread.sleep(200)
        }
        toasts = ShadowToast.shownToastCount()
        clipboard = clip()
        println("---- screen ----")
        last?.forEach { println(it) }
        println("----")
        System.out.flush()
    }

    /** What was copied last: its label and text. */
    private fun clip() = RuntimeEnvironment.getApplication().getSystemService(ClipboardManager::class.java)?.primaryClip
        ?.let { "(clipboard) ${it.description.label}: ${it.getItemAt(0).text}" }

    private fun texts(node: SemanticsNode): List<String> =
        listOfNotNull(node.config.getOrNull(SemanticsProperties.EditableText)?.let { "[${it.text}]" }) +
            node.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty().map { "<$it>" } +
            node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } +
            node.children.flatMap { texts(it) }

    private fun shot(file: File) {
        rule.runOnUiThread {
            val view = rule.activity.window.decorView
            val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(bitmap)
            for (window in WindowInspector.getGlobalWindowViews()) { // the activity, then a dialog over it (dimmed behind)
                (window.layoutParams as WindowManager.LayoutParams).takeIf { it.flags and WindowManager.LayoutParams.FLAG_DIM_BEHIND != 0 }
                    ?.let { canvas.drawColor(Color.argb((it.dimAmount * 255).toInt(), 0, 0, 0)) }
                val at = IntArray(2).also { window.getLocationOnScreen(it) }
                canvas.save(); canvas.translate(at[0].toFloat(), at[1].toFloat()); window.draw(canvas); canvas.restore()
            }
            file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
        println("wrote ${file.absolutePath}")
    }
}

fun main() {
    exitProcess(if (JUnitCore.runClasses(Device::class.java).also { r -> r.failures.forEach { println(it.trace) } }.wasSuccessful()) 0 else 1)
}
