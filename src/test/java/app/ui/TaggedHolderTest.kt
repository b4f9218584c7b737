/*
 * Exercises TaggedHolder, whose constructor overloads each produce a different helper. These are a
 * spring spec compared against Compose's VectorizedSpringSpec, an arc table, a character-tree
 * search, a ViewModel provider, an image loader with a memory cache, a keyboard controller, menu
 * hover and presenter callbacks, emoji helpers and a text drag observer. Each test builds its own
 * objects and shares only the application context.
 */
package app.ui

import android.graphics.Bitmap
import android.text.method.DigitsKeyListener
import android.text.method.TextKeyListener
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.activity.ComponentActivity
import androidx.compose.animation.core.AnimationVector
import androidx.compose.animation.core.AnimationVector2D
import androidx.compose.animation.core.VectorizedSpringSpec
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.text.TextMeasurer
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.font.createFontFamilyResolver
import androidx.compose.ui.text.input.EditProcessor
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection
import androidx.emoji2.text.EmojiCompat
import androidx.emoji2.text.MetadataRepo
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.CreationExtras
import animation.Arc
import app.textfield2.TextInputState
import app.textfield2.TextLayoutProxy
import coil.request.CachePolicy
import coil.size.Precision
import core.Components
import core.ImageLoaderImpl
import keys.CacheKeyer
import memory.CacheKey
import memory.MemoryCacheImpl
import memory.WeakCache
import menus.CascadingPopup
import menus.MenuImpl
import menus.MenuInfo
import menus.PresenterCallback
import menus.SubMenuImpl
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.fakes.RoboMenuItem
import requests.ImageRequest
import requests.RequestOptions
import search.CharNode
import selection.SelectionManager
import shared.Base
import sizing.Pixels
import sizing.Scale
import sizing.Size
import support.EmojiRegistry
import text.HandleState
import widget.MenuPresenterImpl
import java.time.Duration
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class TaggedHolderTest {
    /**
     * Counter is a nested class, so it has a canonical name and can be keyed, unlike the local
     * class used below.
     */
    class Counter : ViewModel()

    private val context = RuntimeEnvironment.getApplication()

    @Test
    fun springsMatchComposeAndArcModesAlternate() {
        val from = AnimationVector(0f, 0f)
        val to = AnimationVector(100f, 10f)
        val velocity = AnimationVector(0f, 50f)
        val threshold = AnimationVector(0.5f, 0.01f)
        /**
         * The spec is compared both with a visibility threshold and without one.
         */
        for ((spring, real) in listOf(
            TaggedHolder(0.5f, 200f, threshold) to VectorizedSpringSpec(0.5f, 200f, threshold),
            TaggedHolder(0.5f, 200f, null) to VectorizedSpringSpec<AnimationVector2D>(0.5f, 200f, null)
        )) {
            // The duration and the value at a third of it have to match VectorizedSpringSpec
            // exactly.
            val duration = real.getDurationNanos(from, to, velocity)
            assertEquals(duration, spring.getDurationNanos(from, to, velocity))
            assertEquals(real.getValueFromNanos(duration / 3, from, to, velocity),
                spring.getValueFromNanos(duration / 3, from, to, velocity))
        }

        /**
         * Seven times with six mode codes give one row of arcs per segment, and each point has
         * four coordinates.
         */
        val arcs = TaggedHolder(intArrayOf(3, 3, 1, 3, 0, 9), FloatArray(7) { it.toFloat() },
            Array(7) { i -> floatArrayOf(i * 1f, i * 2f, i * 3f, i * 4f) }).value as Array<Array<Arc>>
        /**
         * The assertion fixes which mode each of the six input codes turns into for a segment's
         * first arc.
         */
        assertEquals(listOf(2, 1, 1, 2, 3, 3), arcs.map { it[0].mode })
        val arc = arcs[1][1]
        /**
         * Segment 1 runs from time 1 to 2. Its second arc takes x from the third coordinate of
         * points 1 and 2, which are 3 and 6.
         */
        assertEquals(listOf(1f, 2f, 3f, 6f), listOf(arc.time1, arc.time2, arc.x1, arc.x2))
    }

    @Test
    fun charTreeSearch() {
        // Each node holds 128 child slots indexed by character code, along with the value list it
        // returns.
        fun node(value: List<String>, vararg children: Pair<Char, CharNode>) =
            CharNode(arrayOfNulls<CharNode>(128).also { a -> children.forEach { a[it.first.code] = it.second } }, value)
        val tree = TaggedHolder(node(emptyList(), 'a' to node(listOf("a"), 'b' to node(listOf("ab")))), 0)
        val never = { _: Char, _: Int -> false }
        assertEquals(listOf("ab"), tree.search("ab", stopAt = never))
        assertEquals(listOf("ab"), tree.search("aB", ignoreCase = true, stopAt = never))
        // Without ignoreCase there is no child under 'B', so the search returns an empty list
        // rather than the match for "a".
        assertEquals(emptyList<Any>(), tree.search("aB", stopAt = never))
        // stopAt ends the walk at the space, so the value of the node reached so far, ["a"], is
        // returned.
        assertEquals(listOf("a"), tree.search("a b") { ch, _ -> ch == ' ' })
        // The range 1 to 2 covers only the 'a' in "xab", so the result is ["a"].
        assertEquals(listOf("a"), tree.search("xab", 1, 2, stopAt = never))
        // An empty key is rejected with IllegalArgumentException.
        assertThrows(IllegalArgumentException::class.java) { tree.search("", stopAt = never) }
    }

    @Test
    fun viewModelsAreKeyedByClassName() {
        class Local : ViewModel()
        val store = ViewModelStore()
        val provider = TaggedHolder(store, null, CreationExtras.Empty)
        val counter = provider.getViewModel(Counter::class)
        assertSame(counter, provider.getViewModel(Counter::class))
        // The store key is the default-key prefix followed by the class's canonical name, and a
        // second request returns the same instance.
        assertEquals(setOf("androidx.lifecycle.ViewModelProvider.DefaultKey:app.ui.TaggedHolderTest.Counter"), store.keys())
        // A local class has no canonical name, so the provider throws IllegalArgumentException.
        assertThrows(IllegalArgumentException::class.java) { provider.getViewModel(Local::class) }
    }

    @Test
    fun memoryCacheReusesFittingBitmaps() {
        val weak = WeakCache()
        val strong = TaggedHolder(weak, 0)
        // The Int keyer returns no key, and the String keyer prefixes the data with "url:".
        val loader = TaggedHolder(ImageLoaderImpl(lazyOf(MemoryCacheImpl(strong, weak)), Components(listOf(
            CacheKeyer<Int> { _, _ -> null } to Int::class.javaObjectType,
            CacheKeyer<String> { data, _ -> "url:$data" } to String::class.java))), 0)
        val auto = ImageRequest(context)
        val exact = ImageRequest(context, precision = Precision.EXACT)
        val options = RequestOptions(Size.ORIGINAL)
        // A null keyer result means there is no cache key at all.
        assertNull(loader.buildCacheKey(auto, 5, options, null))
        val key = loader.buildCacheKey(auto, "a.png", options, null)!!
        assertEquals(CacheKey("url:a.png", emptyMap()), key)

        val bitmap = Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888)
        strong.store(key, bitmap, mapOf("coil#is_sampled" to true))
        // lookup on strong finds nothing right after store, yet the loadCachedBitmap calls below
        // still return the bitmap.
        assertNull(strong.lookup(key))
        fun hit(request: ImageRequest, width: Int, height: Int) =
            loader.loadCachedBitmap(request, key, Size(Pixels(width), Pixels(height)), Scale.FIT)?.bitmap
        // With automatic precision, the 200×100 bitmap marked as sampled also serves a smaller
        // 100×50 request.
        assertSame(bitmap, hit(auto, 100, 50))
        assertSame(bitmap, hit(exact, 200, 100))
        // With exact precision, only the stored 200×100 size hits.
        assertNull(hit(exact, 100, 50))
        // Larger sizes, the original size and a disabled cache policy all miss.
        assertNull(hit(auto, 400, 200))
        assertNull(loader.loadCachedBitmap(auto, key, Size.ORIGINAL, Scale.FIT))
        assertNull(hit(ImageRequest(context, CachePolicy.DISABLED), 200, 100))
    }

    @Test
    fun keyboardShowsAndHides() {
        val controller = Robolectric.buildActivity(ComponentActivity::class.java).setup()
        val activity = controller.get()
        val field = EditText(activity)
        activity.setContentView(field)
        // The window is given focus first. focusWindow followed by a looper idle then makes the
        // soft input visible.
        controller.windowFocusChanged(true)
        val imm = shadowOf(activity.getSystemService(InputMethodManager::class.java))
        val keyboard = TaggedHolder(field as View, 0)
        keyboard.focusWindow()
        shadowOf(activity.mainLooper).idle()
        assertTrue(imm.isSoftInputVisible)
        keyboard.hideKeyboard()
        assertFalse(imm.isSoftInputVisible)
    }

    @Test
    fun submenuOpensOnHoverAndMenuCallbacksForward() {
        val root = MenuImpl()
        val item = RoboMenuItem()
        val sub = SubMenuImpl(root, item)
        val next = MenuImpl()
        val hover = TaggedHolder(CascadingPopup().apply { showingMenus += listOf(MenuInfo(root), MenuInfo(next)) }, 0)
        val looper = shadowOf(context.mainLooper)
        hover.onItemHoverEnter(root, item)
        hover.onItemHoverExit(root, item)
        // Exiting before the delay cancels the pending switch, so next stays open even after 300
        // ms.
        looper.idleFor(Duration.ofMillis(300))
        assertTrue(next.isOpen)
        hover.onItemHoverEnter(root, item)
        // At 199 ms the switch has not happened yet, and 1 ms later the submenu opens while next
        // closes.
        looper.idleFor(Duration.ofMillis(199))
        assertTrue(next.isOpen && !sub.isOpen)
        looper.idleFor(Duration.ofMillis(1))
        assertTrue(!next.isOpen && sub.isOpen)

        val heard = mutableListOf<MenuImpl?>()
        val presenter = MenuPresenterImpl(root).apply {
            callback = object : PresenterCallback {
                override fun onCloseMenu(menu: MenuImpl?, allMenusAreClosing: Boolean) { heard += menu }
                override fun onOpenSubMenu(menu: MenuImpl?) = heard.add(menu)
            }
        }
        val callbacks = TaggedHolder(presenter, 0)
        // Opening the root is refused and not forwarded, so heard stays empty. Only the submenu
        // reaches the callback.
        assertFalse(callbacks.onOpenSubMenu(root))
        assertTrue(callbacks.onOpenSubMenu(sub))
        callbacks.onCloseMenu(sub, false)
        assertEquals(listOf(sub, sub), heard)
        // Closing the submenu with false forwards that submenu and leaves the root closed.
        assertFalse(root.isOpen)
    }

    @Test
    fun emojiHelpersWatchWrapAndLoad() {
        // The loader never loads, so init callbacks registered through setText stay pending in the
        // registry.
        EmojiCompat.init(object : EmojiCompat.Config(EmojiCompat.MetadataRepoLoader { }) {})
        val field = EditText(context)
        val helper = TaggedHolder(field, 0)
        field.setText("hi")
        val registry = EmojiRegistry.get()
        assertEquals(1, registry.initCallbacks.size)
        helper.setEnabled(false)
        field.setText("more")
        // Once the helper is disabled, setting text leaves no pending init callback.
        assertEquals(0, registry.initCallbacks.size)

        val digits = DigitsKeyListener.getInstance("0123")
        // A digits listener is returned as it is, a text listener is wrapped, an already wrapped
        // listener is not wrapped again, and null stays null.
        assertSame(digits, helper.wrapKeyListener(digits))
        val wrapped = helper.wrapKeyListener(TextKeyListener.getInstance())
        assertNotSame(TextKeyListener.getInstance(), wrapped)
        assertSame(wrapped, helper.wrapKeyListener(wrapped))
        assertNull(helper.wrapKeyListener(null))

        val done = CountDownLatch(1)
        var failure: String? = null
        TaggedHolder(context).load(object : Base() {
            override fun onLoaded(metadataRepo: MetadataRepo) {}
            override fun onFailed(throwable: Throwable?) {
                failure = Thread.currentThread().name + ": " + throwable?.message
                done.countDown()
            }
        })
        // The failure arrives on another thread, so the latch waits up to 5 seconds for it.
        assertTrue(done.await(5, TimeUnit.SECONDS))
        assertEquals("EmojiCompatInitializer: EmojiCompat font provider not available on this device.", failure)
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun dragSetsCursorOrSelectionHandles() {
        var value = TextFieldValue("hello world")
        val state = TextInputState(EditProcessor().apply { reset(value, null) }, null) { value = it }
        val layout = TextMeasurer(createFontFamilyResolver(context), Density(1f), LayoutDirection.Ltr).measure(value.text)
        state.layout = TextLayoutProxy(layout)
        // at maps a character offset to the packed position of its x on the first line.
        val at = { offset: Int -> Offset(layout.getHorizontalPosition(offset, true), 0f).packedValue }
        val observer = TaggedHolder(SelectionManager(state), 0)
        // Starting with true places a cursor at offset 3. The next call, with false, extends the
        // selection to 8 and switches to Selection mode.
        observer.updateCursorState(value, at(3), true) { _, range -> range }
        assertEquals(TextRange(3) to HandleState.Cursor, value.selection to state.handleState())
        observer.updateCursorState(value, at(8), false) { _, range -> range }
        assertEquals(TextRange(3, 8) to HandleState.Selection, value.selection to state.handleState())
    }
}
