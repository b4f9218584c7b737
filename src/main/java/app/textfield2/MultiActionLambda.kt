/*
 * Packs many unrelated one-argument callbacks into a single Function1 whose behavior is chosen by
 * kind. Each instance holds one captured target, and invoke casts both the target and the argument
 * to the types that kind expects, so a wrong pairing fails with ClassCastException at the first
 * cast. The branches cover semantics, layout transforms, scroll consumption for a plain scroller,
 * a lazy list and a lazy grid, URL byte encoding, completion handlers, ClientHello serialization,
 * navigation state restore and inspector info. Kinds 0 to 28 are matched explicitly, and any other
 * value falls through to the grid scroll branch.
 */
package app.textfield2

import android.content.Context
import android.os.Bundle
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Matrix
import androidx.compose.ui.graphics.colorspace.ColorSpace
import androidx.compose.ui.graphics.colorspace.ColorSpaces
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.findRootCoordinates
import androidx.compose.ui.node.TraversableNode
import androidx.compose.ui.platform.InspectorInfo
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.text.input.EditCommand
import androidx.compose.ui.unit.IntOffset
import java.io.IOException
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref
import kotlin.math.roundToInt
import io.ktor.utils.io.jvm.javaio.BlockingAdapterEnd
import selection.SelectionHandleKeys
import selection.HandlePositionProvider
import selection.HandleInfo
import editing.CommandApplier
import storage.JournalStore
import encoding.UrlCodec
import kotlinx.coroutines.Job
import resources.ReleasableResource
import packet.PacketBuilder
import packet.Packet
import util.writeShort
import util.writeFully
import util.createNavController
import helpers.writeText
import tls.ClientHandshake
import io.ktor.network.tls.CipherSuite
import tls.AlgorithmCodes
import tlsext.SignatureAlgorithms
import tlsext.NamedCurves
import tlsext.PointFormats
import androidx.collection.ScatterSet
import androidx.collection.ObjectList
import cipher.CipherState
import lifecycle.CompletionTarget
import colors.LabComponents
import clickable.BaseClickNode
import clickable.ClickNode
import interaction.PressTracker
import interaction.PressPosition
import gestures.ScrollContainerNode
import gestures.ScrollGestureNode
import gestures.ScrollLogic
import navigation.DeepLinkPattern
import navigation.BackStackEntry
import navigation.DestinationNavigator
import navigation.NavigationOptions
import navigation.SavedEntryState
import naventry.EntryFactory
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.WindowInsets
import lazylist.ListScrollState
import lazylist.ListMeasureResult
import lazygrid.GridScrollState
import lazygrid.GridMeasureResult
import lazygrid.MeasuredGridItem
import gridutil.mainAxisOffset

/**
 * Target is captured once and reused on every call, so a branch that mutates it, such as the
 * scroll kinds, accumulates state across calls.
 */
class MultiActionLambda(
    @JvmField val target: Any?,
    @JvmField val kind: Int,
) : Lambda<Any?>(1), (Any?) -> Any? {

    /**
     * Set only by the secondary constructor, so it stays null when kind 23 is built through the
     * primary constructor, and it is read by no other branch.
     */
    private var options: NavigationOptions? = null

    /**
     * Builds the kind 23 mapping, which hands these options to the navigator with each entry.
     */
    constructor(controller: DestinationNavigator, options: NavigationOptions) : this(controller, 23) {
        this.options = options
    }

    @Suppress("UNCHECKED_CAST", "CyclomaticComplexMethod", "LongMethod", "BracesOnIfStatements", "ReturnCount")
    override fun invoke(arg0: Any?): Any? = when (kind) {
        // Publishes cursor handle info in the semantics, taking the position from the provider at
        // the moment of the call.
        0 -> {
            (arg0 as SemanticsPropertyReceiver).set(
                SelectionHandleKeys.handleInfoKey,
                HandleInfo(Handle.Cursor, (target as HandlePositionProvider).position(), 2, true)
            )
        }
        1 -> {
            val matrix = arg0 as Matrix
            val coordinates = target as LayoutCoordinates
            // Only attached coordinates have a root to transform from, so a detached node leaves
            // the matrix untouched.
            if (coordinates.isAttached) {
                coordinates.findRootCoordinates().transformFrom(coordinates, matrix)
            }
            Unit
        }
        // Consumes a scroll delta while clamping the offset to [0, maximum]. With maximum 100,
        // offset 90 and delta 20, newY is 110, so 10 is consumed and the offset ends at 100. With
        // offset 5 and delta -8, newY is -3, so -5 is consumed and the offset ends at 0. The
        // consumed amount is returned so the caller knows how much of the delta was used.
        2 -> {
            val scrollPx = (arg0 as Number).toFloat()
            val p = target as ScrollerPosition
            var consumedY = scrollPx
            val newY = p.offset.floatValue + consumedY
            consumedY = when {
                newY > p.maximum.floatValue -> p.maximum.floatValue - p.offset.floatValue
                newY < 0f -> -p.offset.floatValue
                else -> consumedY
            }
            p.offset.floatValue += consumedY
            consumedY
        }
        3 -> {
            (target as CommandApplier).applyCommand(arg0 as EditCommand)
            Unit
        }
        // Marks the store as having errors on every call, whether the exception argument is null
        // or not.
        4 -> {
            (arg0 as IOException?).also {
                (target as JournalStore).hasErrors = true
            }
            Unit
        }
        // Percent-encodes one byte into the builder. Space (32) always becomes "%20", a byte in
        // neither the URL alphabet nor the extra symbols goes through percentEncode, and any other
        // byte is appended as its own character.
        5 -> {
            val byteValue = (arg0 as Number).toByte()
            val builder = target as StringBuilder
            if (byteValue == 32.toByte()) {
                builder.append("%20")
            } else if (byteValue !in UrlCodec.urlAlphabet && byteValue !in UrlCodec.extraSymbols) {
                builder.append(UrlCodec.percentEncode(byteValue))
            } else {
                builder.append(byteValue.toInt().toChar())
            }
            Unit
        }
        // Resumes the adapter's end only when a non-null throwable arrives, as a failure carrying
        // that throwable; a null argument does nothing.
        6 -> {
            (arg0 as Throwable?)?.also {
                (target as BlockingAdapterEnd).run { end.resumeWith(Result.failure(it)) }
            }
            Unit
        }
        // Cancels the job on every call, whatever the throwable argument holds.
        7 -> {
            (arg0 as Throwable?).also {
                (target as Job).cancel(null)
            }
            Unit
        }
        // Releases the resource on every call, whether or not a throwable was passed.
        8 -> {
            (arg0 as Throwable?).also {
                (target as ReleasableResource).release()
            }
            Unit
        }
        // Serializes the body of a client hello into the packet. It writes the version, the client
        // random, a length-prefixed 32-byte session id, the cipher suite list, the compression
        // list, and finally the extension block.
        9 -> {
            val packet = arg0 as PacketBuilder
            with(target as ClientHandshake) {
                val suites = settings.cipherSuites as List<CipherSuite>
                val random = clientRandom
                val sessionId = ByteArray(32)
                val serverName = settings.serverName as String?

                packet.writeShort(771.toShort())
                packet.writeFully(random, 0, random.size)

                packet.writeByte(32)
                packet.writeFully(sessionId, 0, 32)

                // The suite list length is given in bytes, and each suite code takes two bytes, so
                // three suites give a prefix of 6.
                packet.writeShort((suites.size * 2).toShort())
                for (suite in suites) {
                    packet.writeShort(suite.code)
                }

                // A one-entry compression method list holding the single value 0.
                packet.writeByte(1)
                packet.writeByte(0)

                // Each extension is built in its own builder so that its full length is known
                // before the combined extension length is written.
                val extensionData = ArrayList<Packet>()

                val signatureAlgorithms = SignatureAlgorithms.supported
                val signaturesBuilder = PacketBuilder()
                extensionData.add(
                    try {
                        signaturesBuilder.writeShort(13)
                        signaturesBuilder.writeShort((signatureAlgorithms.size * 2 + Short.SIZE_BYTES).toShort())

                        signaturesBuilder.writeShort((signatureAlgorithms.size * 2).toShort())
                        for (signatureScheme in signatureAlgorithms) {
                            signaturesBuilder.writeByte(AlgorithmCodes.hashByte(signatureScheme.hash))
                            signaturesBuilder.writeByte(AlgorithmCodes.signatureByte(signatureScheme.sign))
                        }
                        signaturesBuilder.build()
                    } catch (cause: Throwable) {
                        signaturesBuilder.close()
                        throw cause
                    }
                )

                val namedCurves = NamedCurves.supported
                val curvesBuilder = PacketBuilder()
                extensionData.add(
                    try {
                        // With 16382 curves the extension length is 16382*2+2 = 32766, which still
                        // fits in a Short. Larger counts would overflow the two-byte length field.
                        require(namedCurves.size <= 16382) { "Too many named curves provided: at most 16382 could be provided" }

                        curvesBuilder.writeShort(10)
                        curvesBuilder.writeShort((namedCurves.size * 2 + Short.SIZE_BYTES).toShort())

                        curvesBuilder.writeShort((namedCurves.size * 2).toShort())
                        for (namedCurve in namedCurves) {
                            curvesBuilder.writeShort(namedCurve.code)
                        }
                        curvesBuilder.build()
                    } catch (cause: Throwable) {
                        curvesBuilder.close()
                        throw cause
                    }
                )

                // Point formats are one byte each, so the extension length is the count plus the
                // one-byte count field.
                val pointFormats = PointFormats.supported
                val formatsBuilder = PacketBuilder()
                extensionData.add(
                    try {
                        formatsBuilder.writeShort(11) // opCode
                        formatsBuilder.writeShort((pointFormats.size + 1).toShort()) // extensionLength [2 bytes]
                        formatsBuilder.writeByte(pointFormats.size.toByte()) // number of ecPointFormats bytes
                        for (ecPointFormat in pointFormats) {
                            formatsBuilder.writeByte(ecPointFormat.code) // ecPointFormat [1 byte]
                        }
                        formatsBuilder.build()
                    } catch (cause: Throwable) {
                        formatsBuilder.close()
                        throw cause
                    }
                )

                // The server name extension is added only when a name is configured, and it is
                // appended after the three fixed extensions.
                if (serverName != null) {
                    val hostnameBuilder = PacketBuilder()
                    val hostname = try {
                        // The name length plus 5 must still fit in a Short. The limit keeps
                        // extensionDataLength at 32766 or below.
                        require(serverName.length < 32762) { "Server name length limit exceeded: at most 32762 characters allowed" }

                        // For "a.com" (length 5) the data length is 10: a list length (2), a name
                        // type (1), a name length (2) and the 5 name bytes. The list length is 8,
                        // because it excludes its own two bytes.
                        val extensionDataLength = (serverName.length + 5).toShort()
                        val serverListLength = (serverName.length + 3).toShort()

                        hostnameBuilder.writeShort(0) // extension type
                        hostnameBuilder.writeShort(extensionDataLength)
                        hostnameBuilder.writeShort(serverListLength)
                        hostnameBuilder.writeByte(0) // name type
                        hostnameBuilder.writeShort(serverName.length.toShort())
                        hostnameBuilder.writeText(serverName)
                        hostnameBuilder.build()
                    } catch (cause: Throwable) {
                        hostnameBuilder.close()
                        throw cause
                    }
                    extensionData.add(hostname)
                }
                // The total extension length is the sum of the unread bytes in every built
                // extension packet, and it must be written before the packets themselves.
                packet.writeShort(extensionData.fold(0) { l, r -> l + r.remaining().toInt() }.toShort())
                for (ext in extensionData) {
                    packet.writePacket(ext)
                }
            }
            Unit
        }
        10 -> {
            // Renders one element of the set for toString, printing "(this)" when the set contains
            // itself so that rendering does not recurse without end.
            if (arg0 !== (target as ScatterSet<*>)) arg0.toString() else "(this)"
        }
        11 -> {
            // Works like kind 10 for an ObjectList, printing a self-reference as "(this)".
            if (arg0 !== (target as ObjectList<*>)) arg0.toString() else "(this)"
        }
        12 -> {
            // Appends the whole IV of the send cipher, from offset 0 to its size, to the packet.
            val packet = arg0 as PacketBuilder
            with((target as CipherState).sendCipher.iv) {
                packet.writeFully(this, 0, size)
            }
            Unit
        }
        // Finishes the completion target on every call, whether the throwable argument is null or
        // not.
        13 -> {
            (arg0 as Throwable?).also {
                (target as CompletionTarget).finish()
            }
            Unit
        }
        14 -> {
            (arg0 == target)
        }
        // Clamps lightness to [0,1], the a and b axes to [-0.5,0.5] and alpha to [0,1], builds an
        // Oklab color from them, and converts it into the target color space.
        15 -> (arg0 as LabComponents).run {
            Color(
                red = lightness.coerceIn(0f, 1f),
                green = axisA.coerceIn(-.5f, .5f),
                blue = axisB.coerceIn(-.5f, .5f),
                alpha = alpha.coerceIn(0f, 1f),
                colorSpace = ColorSpaces.Oklab,
            ).convert(target as ColorSpace)
        }
        16 -> {
            val node = arg0 as TraversableNode
            (target as Ref.BooleanRef).run {
                element = element || (node as ScrollContainerNode).enabled
                !element
            }
        }
        17 -> {
            (arg0 as Offset).run {
                val node: BaseClickNode = target as ClickNode
                // A disabled click node swallows the tap without calling onClick.
                if (node.enabled) {
                    node.onClick.invoke()
                }
            }
            Unit
        }
        18 -> {
            (arg0 as Offset).run {
                (target as PressTracker).position.value = PressPosition(this)
            }
            Unit
        }
        19 -> {
            (arg0 as PointerInputChange).run {
                (target as PointerAction).invoke()
            }
            Unit
        }
        20 -> {
            (arg0 as LayoutCoordinates).let { coords ->
                with(target as ScrollGestureNode) {
                    // Stores the latest layout coordinates so the viewport tracker can use them
                    // afterwards.
                    viewportTracker.coordinates = (coords)
                }
            }
            Unit
        }
        21 -> {
            (arg0 as Offset).let {
                (target as ScrollLogic).run {
                    // Returns whatever performScroll yields, scrolling by the offset in the
                    // logic's own scope and source.
                    performScroll(scrollScope, it, scrollSource)
                }
            }
        }
        22 -> {
            (arg0 as String).run {
                val uniqueSelections = (target as DeepLinkPattern).run {
                    pathArgs + queryParamMap.value.values.flatMap { it.argumentNames } + fragmentArgs.value
                }
                uniqueSelections.contains(this).not()
            }
        }
        // Maps a saved back stack entry to an entry for the navigator. It returns null when the
        // entry has no destination or the navigator returns null, reuses the same entry when the
        // navigator keeps the destination, and otherwise builds a new entry with the navigated
        // destination's default arguments merged in.
        23 -> {
            val entry = arg0 as BackStackEntry
            val navigator = target as DestinationNavigator
            var result: BackStackEntry? = null
            val destination = entry.destination
            if (destination != null) {
                entry.arguments
                val navigated = navigator.navigate(destination, entry.arguments, options)
                if (navigated != null) {
                    if (navigated == destination) {
                        result = entry
                    } else {
                        val navigatorState = navigator.navigatorState()
                        val args = navigated.addInDefaultArgs(entry.arguments)
                        val controller = navigatorState.controller
                        result = EntryFactory.create(
                            controller.context,
                            navigated,
                            args,
                            controller.hostLifecycleState(),
                            controller.viewModel,
                        )
                    }
                }
            }
            result
        }
        // Creates a controller for the context and, when a saved bundle is given, restores its
        // navigator state, back stack, id mappings, per-id saved states and deep-link flag. The
        // result is the controller.
        24 -> {
            val savedState = arg0 as Bundle?
            createNavController(target as Context).apply {
                val backStack = backStackStates
                savedState?.let { navState ->
                    navState.classLoader = context.classLoader
                    navigatorStateToRestore = navState.getBundle("android-support-nav:controller:navigatorState")
                    backStackToRestore = navState.getParcelableArray("android-support-nav:controller:backStack")
                    // Clears existing per-id states before the saved ones are loaded below, so
                    // only restored ids remain.
                    backStack.clear()
                    val backStackDestIds = navState.getIntArray("android-support-nav:controller:backStackDestIds")
                    val backStackIds = navState.getStringArrayList("android-support-nav:controller:backStackIds")
                    // The destination ids and back stack ids are paired by index, so ids[0] maps
                    // to destIds[0]. The pairing is skipped unless both arrays are present.
                    if (backStackDestIds != null && backStackIds != null) {
                        var index = 0
                        for (destId in backStackDestIds) {
                            backStackMap.put(destId, backStackIds[index])
                            index++
                        }
                    }

                    // Each listed id has its own parcelable array under a key suffixed with that
                    // id. The array is copied in order into a deque, and a missing array is
                    // skipped.
                    navState.getStringArrayList("android-support-nav:controller:backStackStates")?.forEach { id ->
                        navState.getParcelableArray("android-support-nav:controller:backStackStates:$id")
                            ?.let { list ->
                                ArrayDeque<SavedEntryState>(list.size)
                                    .apply { list.forEach { addLast(it as SavedEntryState) } }
                                    .let { backStack.put(id, it) }
                            }
                    }

                    deepLinkHandled = navState.getBoolean("android-support-nav:controller:deepLinkHandled")
                }
            }
        }
        25 -> {
            // Reports this modifier to the inspector as "padding", with the padding values as its
            // one property.
            with(arg0 as InspectorInfo) {
                name = ("padding")
                properties["paddingValues"] = target as PaddingValues
            }
            Unit
        }
        26 -> {
            with(arg0 as InspectorInfo) {
                name = "onConsumedWindowInsetsChanged"
                properties["block"] = target as Function1<*, *>
            }
            Unit
        }
        27 -> {
            with(arg0 as InspectorInfo) {
                name = ("windowInsetsPadding")
                properties["insets"] = target as WindowInsets
            }
            Unit
        }
        // Applies a drag delta to a lazy list, with the sign inverted. Sub-half-pixel amounts stay
        // in pendingScroll across calls: a delta of 0.3 leaves -0.3 pending and returns 0.3. A
        // larger amount is rounded and applied by shifting the current measure result, or by
        // forcing a remeasure when the shift fails. Whatever still exceeds half a pixel afterwards
        // is removed from the consumed amount and then cleared.
        28 -> {
            val scrollPx = (arg0 as Number).toFloat()
            val d = target as ListScrollState
            var consumedX = -scrollPx

            // Scrolling toward an edge that cannot move further consumes nothing, so the result is
            // 0.
            if ((consumedX < 0 && !d.canScrollForward()) || (consumedX > 0 && !d.canScrollBackward())) {
                consumedX = 0f
            } else {
                // Each drag must start with at most half a pixel left pending from earlier calls.
                check(Math.abs(d.pendingScroll) <= .5f) { "entered drag with non-zero pending scroll: ${d.pendingScroll}" }
                d.pendingScroll += consumedX
                if (Math.abs(d.pendingScroll) > .5f) {
                    val state = d.measureResultState.value as ListMeasureResult
                    val pending = d.pendingScroll
                    val div = Math.round(pending)
                    val nextState = d.approachResult
                    val nextStateComputed = state.tryApplyScroll(div, !d.isLookingAhead)
                    // When a lookahead result exists, it must accept the same shift too. Otherwise
                    // a forced remeasure handles the scroll.
                    if (if (nextStateComputed && nextState != null) nextState.tryApplyScroll(div, true) else nextStateComputed) {
                        d.applyMeasureResult(state, d.isLookingAhead, true)
                        d.remeasureTrigger.value = Unit
                        // Prefetch is told how much of the pending amount was actually used, the
                        // difference between before and after.
                        d.notifyPrefetch(pending - d.pendingScroll, state)
                    } else {
                        d.remeasurement?.forceRemeasure()
                        d.notifyPrefetch(pending - d.pendingScroll, d.layoutInfo())
                    }
                }
                // Scroll that could not be applied is reported as not consumed.
                if (!(Math.abs(d.pendingScroll) <= .5f)) {
                    consumedX -= d.pendingScroll
                    d.pendingScroll = 0f
                }
            }

            -consumedX
        }
        else -> {
            val scrollPx = (arg0 as Number).toFloat()
            val d = target as GridScrollState
            var consumed = 0f
            var consumedX = -scrollPx

            if ((!(consumedX < 0f) || d.canScrollForward()) && (!(consumedX > 0f) || d.canScrollBackward())) {
                check(Math.abs(d.pendingScroll) <= .5f) { "entered drag with non-zero pending scroll: ${d.pendingScroll}" }
                d.pendingScroll += consumedX
                if (Math.abs(d.pendingScroll) > .5f) {
                    val state = d.measureResultState.value as GridMeasureResult
                    val pending = d.pendingScroll
                    val div = pending.roundToInt()
                    val viewportEnd = state.viewportEnd
                    val viewportStart = state.viewportStart
                    val orientation = state.orientation
                    val items = state.visibleItems as List<MeasuredGridItem>
                    // Shift the visible items in place when the scroll stays within them; otherwise remeasure.
                    var applied = false
                    if (!state.remeasureNeeded && items.isNotEmpty()) {
                        val line = state.firstVisibleLine
                        if (line != null) {
                            val lineSize = line.sizeWithSpacing
                            val newOffset = state.firstLineScrollOffset - div
                            // The shift must keep the same first visible line, so the new offset
                            // has to stay within [0, lineSize).
                            if (newOffset >= 0 && newOffset < lineSize) {
                                val first = items.first()
                                val last = items.last()
                                // The shift is allowed only if both the first and the last visible
                                // items keep more than |div| pixels past the viewport edges. With
                                // div = -5, each of their end edges must extend more than 5 pixels
                                // beyond its respective viewport bound.
                                val fits = if (div < 0) {
                                    Math.min(
                                        mainAxisOffset(first, orientation) + first.mainAxisSize - viewportStart,
                                        mainAxisOffset(last, orientation) + last.mainAxisSize - viewportEnd,
                                    ) > -div
                                } else {
                                    Math.min(
                                        viewportStart - mainAxisOffset(first, orientation),
                                        viewportEnd - mainAxisOffset(last, orientation),
                                    ) > div
                                }
                                if (fits) {
                                    state.firstLineScrollOffset -= div
                                    // Moves every visible item by div along the main axis only,
                                    // then refreshes each placeable's animator so the animations
                                    // follow the new offsets.
                                    for (index in items.indices) {
                                        val item = items[index]
                                        val offset = item.offset
                                        item.offset = if (orientation == Orientation.Vertical) {
                                            IntOffset(offset.x, offset.y + div)
                                        } else {
                                            IntOffset(offset.x + div, offset.y)
                                        }
                                        for (placeableIndex in 0 until item.placeables.size) {
                                            item.placementAnimator.refresh(placeableIndex, item.key)
                                        }
                                    }
                                    state.consumedScroll = div
                                    // A positive shift means there is now content past the end
                                    // again, so forward scrolling is re-enabled.
                                    if (!state.canScrollForward && div > 0) {
                                        state.canScrollForward = true
                                    }
                                    d.applyMeasureResult(state, true)
                                    d.remeasureTrigger.value = Unit
                                    d.notifyPrefetch(pending - d.pendingScroll, state)
                                    applied = true
                                }
                            }
                        }
                    }
                    if (!applied) {
                        d.remeasurement?.forceRemeasure()
                        d.notifyPrefetch(pending - d.pendingScroll, d.layoutInfo())
                    }
                }
                // Scroll that could not be applied is reported as not consumed.
                if (!(Math.abs(d.pendingScroll) <= .5f)) {
                    consumedX -= d.pendingScroll
                    d.pendingScroll = 0f
                }
                // When the edge check fails, consumed stays 0, so the returned value is 0 as well.
                consumed = consumedX
            }

            -consumed
        }
    }
}
