/*
 * Drives MultiActionLambda, which pairs a target with an integer kind and sends invoke(arg) to a
 * different action for each kind. The targets span text-field scrolling, edit commands,
 * percent-encoding, a TLS ClientHello body, Oklab colours, click and press nodes, lazy list and
 * grid scrolling, and navigation. One test uses the two-object form, which takes a navigator and
 * options. run builds a new lambda on every call, so only the target carries state from one call
 * to the next.
 */
package app.textfield2

import android.content.Context
import android.os.Bundle
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.colorspace.ColorSpaces
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.CommitTextCommand
import androidx.compose.ui.text.input.EditProcessor
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.IntOffset
import androidx.lifecycle.Lifecycle
import androidx.navigation.NavDestination
import androidx.navigation.NavOptions
import androidx.test.core.app.ApplicationProvider
import clickable.ClickNode
import colors.LabComponents
import editing.CommandApplier
import interaction.PressPosition
import interaction.PressTracker
import io.ktor.network.tls.CIOCipherSuites
import io.ktor.network.tls.TLSConfigBuilder
import lazygrid.GridLine
import lazygrid.GridMeasureResult
import lazygrid.GridScrollState
import lazygrid.MeasuredGridItem
import lazylist.ListMeasureResult
import lazylist.ListScrollState
import navigation.DeepLinkPattern
import navigation.DestinationNavigator
import navigation.HostController
import navigation.NavigationOptions
import navigation.ParamQuery
import navigation.SavedEntryState
import naventry.EntryFactory
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import packet.PacketBuilder
import tls.ClientHandshake

@RunWith(RobolectricTestRunner::class)
class MultiActionLambdaTest {
    /**
     * Each call wraps target and kind in a new lambda and returns whatever invoke produces for
     * arg.
     */
    private fun run(target: Any?, kind: Int, arg: Any?) = MultiActionLambda(target, kind).invoke(arg)

    @Test
    fun scrollDeltaIsClampedToTheField() {
        // The offset starts at 90 with a maximum of 100, leaving 10 of room forward.
        val position = TextFieldScrollerPosition(90f).apply { maximum.floatValue = 100f }
        // Of a 20 forward delta only 10 fits, so the lambda returns 10 and the offset stops at
        // 100.
        assertEquals(10f, run(position, 2, 20f))
        assertEquals(100f, position.offset.floatValue)
        // From 100, a delta of -150 is clamped at 0, so it reports -100 as consumed.
        assertEquals(-100f, run(position, 2, -150f))
        assertEquals(0f, position.offset.floatValue)
    }

    @Test
    fun editCommandReachesTheField() {
        var value: TextFieldValue? = null
        // CommitTextCommand with position 1 puts the cursor after the new text, so the callback
        // receives "hi" with the cursor at 2.
        run(CommandApplier(EditProcessor()) { value = it }, 3, CommitTextCommand("hi", 1))
        assertEquals(TextFieldValue("hi", TextRange(2)), value)
    }

    @Test
    fun queryBytesArePercentEncoded() {
        val out = StringBuilder()
        "a b/é~%".encodeToByteArray().forEach { run(out, 5, it) }
        // The space becomes %20, the two bytes of é become %C3%A9 and % becomes %25, while / and ~
        // pass through unchanged.
        assertEquals("a%20b/%C3%A9~%25", out.toString())
    }

    @Test
    fun clientHelloBodyIsWrittenInWireOrder() {
        val suite = CIOCipherSuites.TLS_RSA_WITH_AES_128_GCM_SHA256
        val config = TLSConfigBuilder().apply { cipherSuites = listOf(suite); serverName = "lyrics.test" }.build()
        val random = ByteArray(32) { it.toByte() }
        val builder = PacketBuilder()
        // The handshake writes its body into the builder that is given as the argument.
        run(ClientHandshake(config, random), 9, builder)
        val b = builder.build().bytes
        // short reads a big-endian 16-bit value starting at the given index.
        fun short(at: Int) = (b[at].toInt() and 0xff shl 8) or (b[at + 1].toInt() and 0xff)
        // The layout is the version at 0, the 32 random bytes at 2 to 33, then a session id length
        // of 32 at 34, whose id fills 35 to 66.
        assertEquals(0x0303, short(0))
        assertEquals(random.toList(), b.copyOfRange(2, 34).toList())
        assertEquals(32, b[34].toInt())
        // The cipher-suite list is 2 bytes long and holds the single configured suite at 69.
        assertEquals(2, short(67))
        assertEquals(suite.code.toInt(), short(69))
        // The compression list holds one method with value 0, and the extensions length at 73
        // counts every byte from 75 onward.
        assertEquals(listOf<Byte>(1, 0), b.copyOfRange(71, 73).toList())
        assertEquals(b.size - 75, short(73))
        // The last 20 bytes form the server_name extension defined by TLS: type 0, length 16, list
        // length 14, name type 0 and name length 11, followed by the 11 name bytes.
        assertEquals(listOf(0, 0, 0, 16, 0, 14, 0, 0, 11), b.takeLast(20).take(9).map { it.toInt() })
        assertEquals("lyrics.test", b.takeLast(11).toByteArray().decodeToString())
    }

    @Test
    fun oklabComponentsBecomeClampedColours() {
        // After rounding to two decimals, these Oklab components come out as pure sRGB red.
        val red = run(ColorSpaces.Srgb, 15, LabComponents(0.62796f, 0.22486f, 0.12585f, 1f)) as Color
        assertEquals(listOf(1f, 0f, 0f), listOf(red.red, red.green, red.blue).map { Math.round(it * 100) / 100f })
        // A lightness of 2 and an alpha of 3 are out of range, so every channel is clamped to 1.
        val white = run(ColorSpaces.Srgb, 15, LabComponents(2f, 0f, 0f, 3f)) as Color
        assertEquals(listOf(1f, 1f, 1f, 1f), listOf(white.red, white.green, white.blue, white.alpha).map { Math.round(it * 100) / 100f })
    }

    @Test
    fun tapsClickEnabledNodesAndPressesOpenAtTheirPlace() {
        var clicks = 0
        // Only the enabled node runs its click, so clicks reaches 1 and not 2.
        run(ClickNode(true) { clicks++ }, 17, Offset.Zero)
        run(ClickNode(false) { clicks++ }, 17, Offset.Zero)
        assertEquals(1, clicks)
        val tracker = PressTracker()
        // The tracker records a press at the exact offset it is given.
        run(tracker, 18, Offset(3f, 4f))
        assertEquals(PressPosition(Offset(3f, 4f)), tracker.position.value)
    }

    @Test
    fun listDragKeepsSubPixelScrollPendingAndReportsUnappliedScroll() {
        val result = ListMeasureResult(0, 40, 100, true)
        val state = ListScrollState(result)
        // Each sub-pixel drag is reported as fully consumed. After the two drags, one whole pixel
        // has moved the offset from 40 to 39 and -0.3 remains pending.
        assertEquals(-0.3f, run(state, 28, -0.3f) as Float, 1e-4f)
        assertEquals(-0.4f, run(state, 28, -0.4f) as Float, 1e-4f)
        assertEquals(39, result.firstVisibleItemScrollOffset)
        assertEquals(-0.3f, state.pendingScroll, 1e-4f)
        state.pendingScroll = 0f
        // Once pending is cleared, a 200 forward drag is reported as 0, meaning none of it
        // applied.
        assertEquals(0f, run(state, 28, 200f) as Float, 1e-4f)
        val lookahead = ListScrollState(ListMeasureResult(0, 40, 100, true)).apply { isLookingAhead = true }
        // In lookahead mode the whole -10 is consumed and the offset in measureResultState moves
        // from 40 to 30.
        assertEquals(-10f, run(lookahead, 28, -10f) as Float, 1e-4f)
        assertEquals(30, lookahead.measureResultState.value.firstVisibleItemScrollOffset)
    }

    @Test
    fun gridDragShiftsVisibleItemsWithinTheFirstLine() {
        // Four items of size 100 sit at -40, 60, 160 and 260 on the main axis.
        val items = listOf(-40, 60, 160, 260).map { MeasuredGridItem(it, 100, IntOffset(0, it), emptyList()) { _, _ -> } }
        val result = GridMeasureResult(0, 300, Orientation.Vertical, items, GridLine(0, 100), 40, true)
        // A -30 drag fits inside the first line, so it is consumed whole, the line offset goes
        // from 40 to 10 and every item moves up by 30.
        assertEquals(-30f, run(GridScrollState(result), 29, -30f) as Float, 0f)
        assertEquals(10, result.firstLineScrollOffset)
        assertEquals(listOf(-10, 90, 190, 290), items.map { it.offset.y })
        val row = listOf(-40, 60, 160, 260).map { MeasuredGridItem(it, 100, IntOffset(it, 0), emptyList()) { _, _ -> } }
        // With horizontal orientation the same shift moves x instead of y.
        run(GridScrollState(GridMeasureResult(0, 300, Orientation.Horizontal, row, GridLine(0, 100), 40, true)), 29, -30f)
        assertEquals(listOf(IntOffset(-10, 0), IntOffset(90, 0), IntOffset(190, 0), IntOffset(290, 0)), row.map { it.offset })
    }

    @Test
    fun entryNavigationHandsItsOptionsToTheNavigator() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        val options = NavOptions.Builder().setLaunchSingleTop(true).build()
        var received: NavigationOptions? = null
        // The navigator subclass records the options that navigate receives and returns the
        // destination unchanged.
        val navigator = object : DestinationNavigator(HostController(context)) {
            override fun navigate(destination: NavDestination, args: Bundle?, options: NavigationOptions?) = destination.also { received = options }
        }
        val entry = EntryFactory.create(context, NavDestination("test"), null, Lifecycle.State.CREATED, null)
        // The two-object form returns the entry it is given and passes its options on to navigate.
        assertEquals(entry, MultiActionLambda(navigator, options).invoke(entry))
        assertEquals(options, received)
    }

    @Test
    fun deepLinkArgumentIsMissingOnlyWhenNoPartNamesIt() {
        val pattern = DeepLinkPattern(listOf("id"), lazy { mapOf("q" to ParamQuery(listOf("query"))) }, lazy { listOf("part") })
        // Kind 22 reports missing only for a name that none of the path list, the query map or the
        // lazy list contains.
        assertEquals(listOf(false, false, false, true), listOf("id", "query", "part", "other").map { run(pattern, 22, it) })
    }

    @Test
    fun navControllerStateIsRestoredFromItsBundle() {
        // The keys follow the androidx NavController saved-state prefix, and kind 24 rebuilds a
        // HostController from this bundle.
        val key = "android-support-nav:controller:"
        val navigators = Bundle()
        val saved = Bundle().apply {
            putBundle(key + "navigatorState", navigators)
            putIntArray(key + "backStackDestIds", intArrayOf(7, 9))
            putStringArrayList(key + "backStackIds", arrayListOf("a", "b"))
            putStringArrayList(key + "backStackStates", arrayListOf("s"))
            putParcelableArray(key + "backStackStates:s", arrayOf(SavedEntryState("e", 7, null, null)))
            putBoolean(key + "deepLinkHandled", true)
        }
        val controller = run(ApplicationProvider.getApplicationContext(), 24, saved) as HostController
        assertEquals(navigators, controller.navigatorStateToRestore)
        // Destination ids and back-stack ids are paired by position, so 7 maps to "a" and 9 maps
        // to "b".
        assertEquals(mapOf(7 to "a", 9 to "b"), controller.backStackMap)
        // The states listed under "s" are read from the parcelable array stored under the key
        // suffix "backStackStates:s".
        assertEquals("e", controller.backStackStates["s"]!!.single().id)
        assertEquals(true, controller.deepLinkHandled)
    }
}
