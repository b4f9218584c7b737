/*
 * Supplies fixed composable contents for button, text field and card slots: short text labels, two
 * full-size top-start boxes that host an inner text field, a centered "L" mark and a search label.
 * Each lambda is created once in the companion object. An instance stores only a selector. When it
 * is invoked through the three-argument function interface, it forwards its receiver or argument,
 * the Composer and the changed flags to the selected lambda.
 */
package app.ui.compose2

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import app.compose.composableAs

/**
 * Compose 可组合 lambda 单例实现。
 *
 * 通过 type 区分不同内容插槽:
 * - 0:"保存"按钮文字
 * - 1:"取消"按钮文字
 * - 2:"复制歌词"按钮文字
 * - 3:输入框装饰盒
 * - 4:"复制"按钮文字
 * - 5:输入框装饰盒
 * - 6:"确定"按钮文字
 * - 7:"取消"按钮文字
 * - 8:卡片中的 "L" 标志
 * - 其他:"开始搜索"按钮文字
 */
internal class ComposableSingletons(private val type: Int) :
    Function3<Any?, Any?, Any?, Any> {
    /**
     * The three arguments arrive untyped. p2 must be a Composer and p3 an Int, or the casts below
     * throw ClassCastException. p1 must match the chosen lambda: a RowScope for labels, a
     * ColumnScope for the logo, or a composable function for the decorations.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any {
        // Any type outside 0 to 8, such as 9 or -1, falls through to the search label rather than
        // failing.
        val content: Any = when (type) {
            0 -> saveLabel
            1 -> cancelLabel
            2 -> copyLyricsLabel
            3 -> lyricsFieldDecoration
            4 -> copyLabel
            5 -> fieldDecoration
            6 -> confirmLabel
            7 -> dialogCancelLabel
            8 -> logoContent
            else -> searchLabel
        }
        // 以编译后的形式调用可组合 lambda:(接收者或参数, Composer, changed)
        @Suppress("UNCHECKED_CAST")
        composableAs<Function3<Any?, Composer, Int, Unit>>(content).invoke(p1, p2 as Composer, p3 as Int)
        // The result is Unit whichever lambda ran.
        return Unit
    }

    /**
     * These values are initialised once and shared by every instance, so instances with the same
     * type reuse the same lambda object.
     */
    private companion object {
        // TextButton 内容:保存
        val saveLabel: @Composable RowScope.() -> Unit = {
            Text("保存")
        }

        // TextButton 内容:取消
        val cancelLabel: @Composable RowScope.() -> Unit = {
            Text("取消")
        }

        // Button 内容:复制歌词
        val copyLyricsLabel: @Composable RowScope.() -> Unit = {
            Text("复制歌词")
        }

        // 输入框装饰盒:填满并左上对齐
        val lyricsFieldDecoration: @Composable (innerTextField: @Composable () -> Unit) -> Unit =
            { innerTextField ->
                Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.TopStart) {
                    // Calling innerTextField inside this Box is what places the supplied field.
                    // fillMaxSize with TopStart pins it to the top-left of the whole area instead
                    // of centering it.
                    innerTextField()
                }
            }

        // Button 内容:复制
        val copyLabel: @Composable RowScope.() -> Unit = {
            Text("复制")
        }

        // 输入框装饰盒:填满并左上对齐
        val fieldDecoration: @Composable (innerTextField: @Composable () -> Unit) -> Unit =
            { innerTextField ->
                Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.TopStart) {
                    innerTextField()
                }
            }

        // TextButton 内容:确定
        val confirmLabel: @Composable RowScope.() -> Unit = {
            Text("确定")
        }

        // TextButton 内容:取消
        val dialogCancelLabel: @Composable RowScope.() -> Unit = {
            Text("取消")
        }

        // Card 内容:居中的 "L" 标志
        val logoContent: @Composable ColumnScope.() -> Unit = {
            Box(
                modifier = Modifier.fillMaxSize(),
                contentAlignment = Alignment.Center
            ) {
                // The colour is read from the current MaterialTheme at composition time, while the
                // 64 sp size stays fixed whatever the card's size.
                Text(
                    text = "L",
                    color = MaterialTheme.colorScheme.onPrimary,
                    fontSize = 64.sp,
                    fontWeight = FontWeight.Bold
                )
            }
        }

        // Button 内容:开始搜索
        val searchLabel: @Composable RowScope.() -> Unit = {
            Text(text = "开始搜索", fontSize = 16.sp, fontWeight = FontWeight.Medium)
        }
    }
}
