/*
 * Tests overscroll drawing under Robolectric with native graphics. OverscrollModifier draws
 * content with edge effects, either as glow when it is given a config, or as stretch, where the
 * content is recorded into a separate render node. The render helper draws through the modifier
 * inside a mutable snapshot and reports whether the handler's redraw signal was written, which is
 * how an effect that is still animating asks for another frame. Further tests cover the clip
 * shapes' outlines and InteractionNode's hover interactions.
 */
package app.overscroll

import android.graphics.RenderNode
import android.widget.EdgeEffect
import androidx.compose.foundation.interaction.HoverInteraction
import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Canvas
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.drawscope.CanvasDrawScope
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.yield
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.util.ReflectionHelpers

/** Robolectric turns edge effects off; this gives each its own type back. */
@Implements(EdgeEffect::class)
class EdgeEffectTypeShadow {
    @RealObject lateinit var effect: EdgeEffect

    /**
     * Returns the type stored on the effect, so both glow and stretch modes can be tested.
     */
    @Implementation
    protected fun getCurrentEdgeEffectBehavior(): Int = ReflectionHelpers.getField(effect, "mEdgeEffectType")
}

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = [EdgeEffectTypeShadow::class])
class OverscrollTest {
    private val effects = EdgeEffects(RuntimeEnvironment.getApplication())
    private val handler = OverscrollHandler(effects)
    /**
     * Counts drawContent calls across the renders of one test.
     */
    private var contentDraws = 0

    /** Draws through [modifier] into a 100×100 hardware canvas at [size]; true when the draw asked for another frame. */
    private fun render(modifier: OverscrollModifier, size: Size = Size(100f, 100f)): Boolean {
        val writes = mutableSetOf<Any>()
        // Records each state object written during the draw; the redraw signal shows up here while
        // an effect animates.
        val snapshot = Snapshot.takeMutableSnapshot(writeObserver = { writes += it })
        val node = RenderNode("screen").apply { setPosition(0, 0, 100, 100) }
        val canvas = Canvas(node.beginRecording())
        snapshot.enter {
            CanvasDrawScope().draw(Density(1f), LayoutDirection.Ltr, canvas, size) {
                with(modifier) {
                    // Delegates drawing to the canvas scope and counts each content draw, which is
                    // a red rectangle.
                    object : ContentDrawScope, DrawScope by this@draw {
                        override fun drawContent() = drawRect(Color.Red).also { contentDraws++ }
                    }.draw()
                }
            }
        }
        node.endRecording()
        // Disposing without applying keeps the writes out of global state, so each render starts
        // fresh.
        snapshot.dispose()
        return handler.redrawSignal in writes
    }

    @Test
    fun glowModeDrawsEffectsOverContentWhileTheyAnimate() {
        val modifier = OverscrollModifier(handler, effects, OverscrollConfig(OverscrollConfig.Padding(0f, 8f, 0f, 0f))) {}
        // With no pull nothing animates; the pull then asks for a frame, and finish stops that.
        assertFalse(render(modifier))
        effects.getTopEffect().onPull(0.3f, 0.5f)
        assertTrue(render(modifier))
        effects.topEffect.finish()
        assertFalse(render(modifier))
        assertEquals(3, contentDraws)
    }

    @Test
    fun stretchModeRecordsContentIntoAWiderNodeAndPullsTheNegation() {
        val modifier = OverscrollModifier(handler, effects) {}
        assertFalse(render(modifier))
        // With no effect active, no render node is made.
        assertNull(modifier.renderNode)
        effects.getTopEffect().onPull(0.3f, 0.5f)
        assertTrue(render(modifier))
        val node = modifier.getRenderNode()
        // The node is wider than the 100-pixel content but keeps its height for a top pull.
        assertEquals(160, node.width)
        assertEquals(100, node.height)
        // The top pull also stretches the matching negation effect.
        assertTrue(EdgeEffects.isStretched(effects.topNegationEffect))
        assertEquals(2, contentDraws)
        effects.getLeftEffect().onPull(0.3f, 0.5f)
        // The left negation effect gets the size with width and height swapped: 80×120 becomes 120
        // wide and 80 high.
        render(modifier, Size(80f, 120f))
        val leftNegation = effects.leftNegationEffect
        assertEquals(listOf(120f, 80f), listOf("mWidth", "mHeight").map { ReflectionHelpers.getField<Float>(leftNegation, it) })
    }

    @Test
    fun clipShapesGrowByTheEdgeRadiusAcrossTheScrollAxis() {
        // At density 2 the outline reaches 60 pixels past both edges of one axis, vertically for
        // LeadingClipShape and horizontally for StateSectionContent; for example, 0 - 60 = -60 and
        // 50 + 60 = 110.
        val density = Density(2f)
        assertEquals(Rect(0f, -60f, 100f, 110f),
            (LeadingClipShape().createOutline(Size(100f, 50f), LayoutDirection.Ltr, density) as Outline.Rectangle).rect)
        assertEquals(Rect(-60f, 0f, 160f, 50f),
            (StateSectionContent().createOutline(Size(100f, 50f), LayoutDirection.Ltr, density) as Outline.Rectangle).rect)
    }

    @Test
    fun hoverStartsOnceAndEndsWithTheSameInteraction() = runBlocking {
        val source = MutableInteractionSource()
        val seen = mutableListOf<Interaction>()
        // UNDISPATCHED starts collecting before anything is emitted.
        val collector = launch(start = CoroutineStart.UNDISPATCHED) { source.interactions.collect { seen += it } }
        val node = InteractionNode(source, this)
        // Argument 0 starts a hover, and a second 0 keeps the same Enter instead of emitting
        // another.
        ScrollCoroutineBlock(node, null, 0).invoke(this, null)
        val enter = node.activeInteraction
        ScrollCoroutineBlock(node, null, 0).invoke(this, null)
        assertSame(enter, node.activeInteraction)
        // Argument 1 ends the hover with an Exit tied to that Enter and clears it.
        ScrollCoroutineBlock(node, null, 1).invoke(this, null)
        assertNull(node.activeInteraction)
        repeat(3) { yield() }
        assertEquals(2, seen.size)
        assertSame(enter, seen[0])
        assertSame(enter, (seen[1] as HoverInteraction.Exit).enter)
        collector.cancel()
    }
}
