/*
 * Packs many unrelated roles into one class: each constructor sets an integer kind and stores a
 * single value, and each method casts that value to the type it needs. Which methods work
 * therefore depends on how the instance was built. For example, the two-float constructor stores a
 * SpringFloatSpec under kind 24, and the three-argument spring constructor stores a
 * FloatVectorSpec that the animation methods forward to. Other methods serve image memory-cache
 * keys and lookups, cascading menu hover and close events, emoji-aware text editing, focus and
 * keyboard handling, and ViewModel retrieval. A method called on an instance built for another
 * role fails at its cast.
 */
package app.ui

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.os.SystemClock
import android.text.method.KeyListener
import android.text.method.NumberKeyListener
import android.view.MenuItem
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.TextView
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.Density
import androidx.core.util.Preconditions
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.profileinstaller.ProfileInstallReceiver
import animation.AnimVector
import animation.AnimationSet
import animation.Arc
import animation.FloatSpec
import animation.SpringFloatSpec
import animation.VectorSpec
import coil.EventListener
import coil.decode.DataSource
import connection.ConnectionPoolImpl
import core.ImageLoaderImpl
import core.ProviderImpl
import diagnostics.ResultCallback
import disk.CacheEditor
import disk.CacheSnapshot
import editing.EditHelper
import emojitext.EmojiWatcher
import emojitext.TextViewHelper
import emojitext.WrappedKeyListener
import fling.FlingCalculator
import fling.FlingDefaults
import intercept.InterceptorChain
import keys.CacheKeyer
import memory.CacheKey
import memory.CacheValue
import memory.MemoryCacheImpl
import memory.StrongCache
import memory.WeakCache
import memory.WeakEntry
import menus.CascadingPopup
import menus.HoverRunnable
import menus.MenuImpl
import menus.MenuInfo
import menus.PresenterCallback
import menus.SubMenuImpl
import requests.ImageRequest
import requests.LoadedResult
import requests.RequestOptions
import scaling.DecodeMath
import search.CharNode
import selection.SelectionManager
import shared.Base
import sizing.Pixels
import sizing.Scale
import sizing.Size
import support.EmojiRegistry
import support.FloatVectorSpec
import support.LoadTask
import support.NamedThreadFactory
import support.RepoLoader
import tasks.TaskScheduler
import text.HandleState
import util.BitmapConfigs
import util.RequestChecks
import widget.HoverListener
import widget.MenuPresenterImpl
import widget.WidgetCallback
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.LinkedBlockingDeque
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicReference
import kotlin.reflect.KClass

class TaggedHolder : HoverListener, RepoLoader, StrongCache, PresenterCallback, WidgetCallback, AnimationSet,
    VectorSpec, ResultCallback {

    /**
     * The index is ignored. For kind 24 the stored SpringFloatSpec is returned, and for any other
     * kind the value is cast to FloatSpec, so every dimension of a vector shares one spec.
     */
    override fun get(index: Int): FloatSpec {
        return when (kind) {
            24 -> value as SpringFloatSpec
            else -> value as FloatSpec
        }
    }

    /**
     * Fixed at construction; get reads it to choose its cast, and most other methods rely on the
     * value type that the constructor stored instead.
     */
    @JvmField
    val kind: Int

    /**
     * The single role object; its runtime type must match what the called method casts it to, and
     * some methods accept null here.
     */
    @JvmField
    var value: Any? = null

    /**
     * Stores any value under an explicit kind; the third argument is not kept.
     */
    constructor(kind: Int, value: Any?, extra: Any?) {
        this.kind = kind
        this.value = value
    }

    /**
     * Same as the three-argument form, with the arguments in swapped order and no extra.
     */
    constructor(value: Any?, kind: Int) {
        this.kind = kind
        this.value = value
    }

    /**
     * Kind 22 holds a FlingCalculator for the given density, built with
     * FlingDefaults.defaultValue.
     */
    constructor(density: Density) {
        kind = 22; value = FlingCalculator(density, FlingDefaults.defaultValue)
    }

    /**
     * Kind 23 builds a table of arcs with one row per interval between consecutive time points.
     * For interval i, arcModes[i] picks the mode: codes 1 and 2 set it directly and are
     * remembered, code 3 flips the remembered mode between 1 and 2, code 0 uses mode 3, and codes
     * 4 and 5 pass straight through. Any other code keeps the previous interval's mode.
     */
    constructor(arcModes: IntArray, timePoints: FloatArray, points: Array<FloatArray>) {
        kind = 23
        // n time points give n - 1 intervals, so arcModes needs at least n - 1 entries and points
        // needs at least n rows, because each interval also reads row i + 1.
        val count = timePoints.size - 1
        val arcs = arrayOfNulls<Array<Arc?>>(count)
        var lastMode = 1
        var mode = 1
        for (i in 0 until count) {
            when (arcModes[i]) {
                0 -> mode = 3
                1 -> {
                    lastMode = 1
                    mode = lastMode
                }
                2 -> {
                    lastMode = 2
                    mode = lastMode
                }
                // Example: arcModes [2, 3, 3] yields modes 2, 1, 2. A leading 3 yields 2, because
                // the remembered mode starts at 1.
                3 -> {
                    // Alternates between the two arc directions
                    lastMode = if (lastMode != 1) 1 else 2
                    mode = lastMode
                }
                4 -> mode = 4
                5 -> mode = 5
            }
            val values = points[i]
            // Count of (x, y) pairs in this row, rounded up; a row of 4 values gives 2 Arcs.
            val pairCount = values.size / 2 + values.size % 2
            val segment = arrayOfNulls<Arc>(pairCount)
            for (j in 0 until pairCount) {
                val k = j * 2
                // Each Arc spans this interval's start and end times and joins pair j of row i to
                // pair j of row i + 1, so adjacent rows need matching pair layouts.
                segment[j] = Arc(
                    mode, timePoints[i], timePoints[i + 1], points[i][k], points[i][k + 1],
                    points[i + 1][k], points[i + 1][k + 1]
                )
            }
            arcs[i] = segment
        }
        value = arcs
    }

    /**
     * Kind 20 wraps the EditText in an EditHelper. Any other kind stores a nested kind-20 holder,
     * which setEnabled and wrapKeyListener reach through value.value.
     */
    constructor(editText: EditText, kind: Int) {
        this.kind = kind
        value = when (kind) {
            20 -> EditHelper(editText)
            else -> TaggedHolder(editText, 20)
        }
    }

    /**
     * Kind 3 holds a ProviderImpl over the given store, factory and default creation extras;
     * getViewModel uses it.
     */
    constructor(store: ViewModelStore, factory: ViewModelProvider.Factory?, defaultCreationExtras: CreationExtras) {
        kind = 3
        value = ProviderImpl(store, factory, defaultCreationExtras)
    }

    /**
     * Kind 19 gets an empty AtomicReference, kind 27 leaves value null, and kind 29 gets a
     * connection pool on the shared TaskScheduler; every other kind gets an empty
     * CopyOnWriteArrayList.
     */
    constructor(kind: Int) {
        this.kind = kind
        when (kind) {
            19 -> value = AtomicReference<Any?>(null)
            27 -> {}
            29 -> value = ConnectionPoolImpl(TaskScheduler.instance)
            else -> {
                value = CopyOnWriteArrayList<Any?>()
                HashMap<Any?, Any?>()
            }
        }
    }

    /**
     * Kind 21 wraps the TextView in a TextViewHelper.
     */
    constructor(textView: TextView) {
        kind = 21; value = TextViewHelper(textView)
    }

    /**
     * Kind 11 keeps the application context instead of the context that was passed in.
     */
    constructor(context: Context) {
        kind = 11; value = context.applicationContext
    }

    /**
     * Kind 26. When a visibility threshold is given, SpringAnimations is built over it. Without
     * one, a kind-24 holder is used, whose get returns the same SpringFloatSpec for every index.
     * Either result is wrapped in a FloatVectorSpec, which the duration, value and velocity
     * methods forward to.
     */
    constructor(dampingRatio: Float, stiffness: Float, visibilityThreshold: AnimVector?) {
        kind = 26
        val animations = if (visibilityThreshold != null) {
            animation.SpringAnimations(dampingRatio, stiffness, visibilityThreshold)
        } else {
            TaggedHolder(dampingRatio, stiffness)
        }
        value = FloatVectorSpec(animations)
    }

    constructor(dampingRatio: Float, stiffness: Float) {
        // Kind 24 holds a SpringFloatSpec built from the damping ratio and stiffness, with a fixed
        // 0.01f as its third argument.
        kind = 24; value = SpringFloatSpec(dampingRatio, stiffness, 0.01f)
    }

    /**
     * Walks the character tree in value from start to end, moving to each character's child. When
     * a child is missing and ignoreCase is set, the lowercase character is tried next, and if that
     * also misses the result is an empty list. Example: with child nodes only for 'a' and then
     * 'b', searching "AB" with ignoreCase reaches the 'b' node and returns its list, while
     * searching without ignoreCase returns an empty list.
     */
    fun search(
        sequence: CharSequence,
        start: Int = 0,
        end: Int = sequence.length,
        ignoreCase: Boolean = false,
        stopAt: (Char, Int) -> Boolean
    ): List<*> {
        // Only an empty sequence is rejected. An empty start..end range skips the loop and returns
        // the root node's list.
        if (sequence.length == 0) {
            throw IllegalArgumentException("Couldn't search in char tree for empty string")
        }
        var node = value as CharNode
        for (i in start until end) {
            val ch = sequence[i]
            // stopAt receives the character and its code. When it returns true, the walk ends
            // without consuming that character and returns the list of the node reached so far.
            if (stopAt(ch, ch.code)) {
                break
            }
            val children = node.children
            // Child slots are indexed by the character's UTF-16 code value.
            node = children[ch.code]
                ?: (if (ignoreCase) children[Character.toLowerCase(ch).code] else null)
                ?: return emptyList<Any>()
        }
        return node.value as List<*>
    }

    /**
     * Switches emoji processing on the watcher of the nested EditHelper. Only a real change does
     * anything. Before the new state is stored, any pending init callback is removed from the
     * shared EmojiRegistry's callback list under the registry's write lock. Enabling then
     * reprocesses the current text against the registry's load state.
     */
    fun setEnabled(enabled: Boolean) {
        val wrapperFactory = ((value as TaggedHolder).value as EditHelper).textWatcher as EmojiWatcher
        if (wrapperFactory.enabled != enabled) {
            if (wrapperFactory.initCallback != null) {
                val registry = EmojiRegistry.get()
                val callback = wrapperFactory.initCallback
                Preconditions.checkNotNull(callback, "initCallback cannot be null")
                val lock = registry.lock
                lock.writeLock().lock()
                try {
                    registry.initCallbacks.remove(callback)
                } finally {
                    // Unlocking in finally releases the write lock even if the removal throws.
                    lock.writeLock().unlock()
                }
            }
            wrapperFactory.enabled = enabled
            if (enabled) {
                EmojiWatcher.processText(wrapperFactory.editText, EmojiRegistry.get().loadState())
            }
        }
    }

    /**
     * Chooses a target view. If the held view is in edit mode or reports being a text editor, it
     * requests focus and becomes the target; otherwise the target is whatever currently has focus
     * in its window. If that finds nothing, the android.R.id.content view is used. A null value
     * does nothing.
     */
    fun focusWindow() {
        val v = value as View?
        if (v != null) {
            var target: View?
            if (v.isInEditMode || v.onCheckIsTextEditor()) {
                v.requestFocus()
                target = v
            } else {
                target = v.rootView.findFocus()
            }
            target = target ?: v.rootView.findViewById<View>(android.R.id.content)
            // The ViewRunnable is posted only when the chosen target already has window focus;
            // otherwise nothing is scheduled.
            if (target != null && target.hasWindowFocus()) {
                target.post(ViewRunnable(target, 0))
            }
        }
    }

    /**
     * Recomputes the selection for the dragged handle through SelectionManager.updateSelection and
     * then sets the handle state from the result: a collapsed range, where start equals end, shows
     * the cursor handle, and any other range shows the selection handles.
     */
    fun updateCursorState(
        fieldValue: TextFieldValue,
        currentPosition: Long,
        isStartHandle: Boolean,
        adjustment: SelectionAdjustment
    ) {
        val manager = value as SelectionManager
        val range = SelectionManager.updateSelection(
            manager, fieldValue, currentPosition, isStartHandle, false, adjustment, false
        )
        manager.setHandleState(
            if (range.collapsed) {
                HandleState.Cursor
            } else {
                HandleState.Selection
            }
        )
    }

    /**
     * Returns false for every kind, so this spec always counts as finite.
     */
    override fun isInfinite(): Boolean {
        return false
    }

    /**
     * When a submenu closes, its root menu is closed as well, with false passed to close. The
     * event is then forwarded to the presenter's callback if one is set.
     */
    override fun onCloseMenu(menu: MenuImpl?, allMenusAreClosing: Boolean) {
        if (menu is SubMenuImpl) {
            menu.parentMenu.getRootMenu().close(false)
        }
        val callback = (value as MenuPresenterImpl).callback
        if (callback != null) {
            callback.onCloseMenu(menu, allMenusAreClosing)
        }
    }

    /**
     * The duration, velocity and value queries all forward to a FloatVectorSpec, so they need a
     * holder whose value is one, such as the holder made by the three-argument spring constructor.
     */
    override fun getDurationNanos(initialValue: AnimVector, targetValue: AnimVector, initialVelocity: AnimVector): Long {
        return (value as FloatVectorSpec).getDurationNanos(initialValue, targetValue, initialVelocity)
    }

    override fun getVelocityFromNanos(
        playTimeNanos: Long,
        initialValue: AnimVector,
        targetValue: AnimVector,
        initialVelocity: AnimVector
    ): AnimVector {
        return (value as FloatVectorSpec).getVelocityFromNanos(playTimeNanos, initialValue, targetValue, initialVelocity)
    }

    /**
     * Cancels every pending hover action, finds the hovered menu among the popup's showing menus,
     * and schedules a HoverRunnable 200 ms later. The runnable carries the next deeper menu, or
     * null when the hovered menu is the last one. A menu that is not in the list schedules
     * nothing.
     */
    override fun onItemHoverEnter(menu: MenuImpl?, item: MenuItem?) {
        val popup = value as CascadingPopup
        val handler = popup.handler
        // A null token removes all callbacks and messages, so only the most recent hover stays
        // pending.
        handler.removeCallbacksAndMessages(null)
        val menus = popup.showingMenus
        var index = -1
        for (i in 0 until menus.size) {
            if (menu === (menus[i] as MenuInfo).menu) {
                index = i
                break
            }
        }
        if (index == -1) return
        val nextIndex = index + 1
        val next: MenuInfo? = if (nextIndex < menus.size) menus[nextIndex] as MenuInfo else null
        // The menu is the post token, so onItemHoverExit can cancel only this menu's pending
        // runnable. The uptime clock matches the time base that postAtTime uses.
        handler.postAtTime(HoverRunnable(this, next, item, menu), menu, SystemClock.uptimeMillis() + 200L)
    }

    /**
     * Stores the result code on the held ProfileInstallReceiver.
     */
    override fun onResultReceived(resultCode: Int, data: Any?) {
        if (resultCode == 6 || resultCode == 7 || resultCode == 8) {
            data as Throwable?
        }
        (value as ProfileInstallReceiver).resultCode = resultCode
    }

    override fun getValueFromNanos(
        playTimeNanos: Long,
        initialValue: AnimVector,
        targetValue: AnimVector,
        initialVelocity: AnimVector
    ): AnimVector {
        return (value as FloatVectorSpec).getValueFromNanos(playTimeNanos, initialValue, targetValue, initialVelocity)
    }

    /**
     * Removes only the callbacks posted with this menu as their token, which is the hover runnable
     * that onItemHoverEnter scheduled for it.
     */
    override fun onItemHoverExit(menu: MenuImpl?, item: MenuItem?) {
        (value as CascadingPopup).handler.removeCallbacksAndMessages(menu)
    }

    /**
     * Runs loading on a new pool with no core threads and at most one thread, so tasks run one at
     * a time. The single thread exits after 15 idle seconds. The executor is passed to the
     * LoadTask along with this loader and the callback.
     */
    override fun load(callback: Base?) {
        val newThreadFactory = NamedThreadFactory("EmojiCompatInitializer")
        val threadPoolExecutor = ThreadPoolExecutor(0, 1, 15L, TimeUnit.SECONDS, LinkedBlockingDeque(), newThreadFactory)
        threadPoolExecutor.allowCoreThreadTimeOut(true)
        threadPoolExecutor.execute(LoadTask(this, callback, threadPoolExecutor))
    }

    override fun trimMemory(level: Int) {}

    /**
     * The presenter's own top menu is refused with false. Any other menu must be a SubMenuImpl
     * with a non-null item, and the presenter callback decides the result, which defaults to false
     * when there is no callback.
     */
    override fun onOpenSubMenu(menu: MenuImpl?): Boolean {
        val presenter = value as MenuPresenterImpl
        if (menu === presenter.menu) {
            return false
        }
        (menu as SubMenuImpl).item!!
        val callback = presenter.callback
        if (callback != null) {
            return callback.onOpenSubMenu(menu)
        }
        return false
    }

    /**
     * Lookups always miss. In this role the holder only writes stores into the held WeakCache.
     */
    override fun lookup(key: CacheKey): CacheValue? {
        return null
    }

    override fun onStateChanged(state: Int) {}

    /**
     * Each store records the bitmap's allocation size, computed by Base.allocationSize, next to
     * the key and extras.
     */
    override fun store(key: CacheKey, bitmap: Bitmap, extras: Map<String, Any>) {
        (value as WeakCache).set(key, bitmap, extras, Base.allocationSize(bitmap))
    }

    override fun onPositionChanged(position: Int) {}

    override fun getEndVelocity(initialValue: AnimVector, targetValue: AnimVector, initialVelocity: AnimVector): AnimVector {
        return (value as FloatVectorSpec).getEndVelocity(initialValue, targetValue, initialVelocity)
    }

    /**
     * Completes the edit successfully and reads the entry back while holding the cache's monitor,
     * so other code that synchronizes on the cache cannot run between the commit and the read.
     * Returns a new snapshot wrapper, or null when the cache gives nothing back for the key.
     */
    fun commitAndGet(): CacheSnapshot? {
        val editor = value as CacheEditor
        val cache = editor.cache
        val snapshot = synchronized(cache) {
            editor.complete(true)
            cache.get(editor.entry.key)
        }
        if (snapshot != null) {
            return CacheSnapshot(snapshot)
        }
        return null
    }

    /**
     * Asks the provider for the ViewModel under a key made from a fixed default-key prefix plus
     * the class's qualified name. Local and anonymous classes have no qualified name and are
     * rejected.
     */
    fun getViewModel(modelClass: KClass<*>): ViewModel {
        val provider = value as ProviderImpl
        val qualifiedName = modelClass.qualifiedName
            ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
        return provider.getViewModel(modelClass, "androidx.lifecycle.ViewModelProvider.DefaultKey:$qualifiedName")
    }

    /**
     * Returns a memory-cached entry for the key only when the request allows memory reads and the
     * entry passes the size and config checks; otherwise it returns null. On a strong-cache miss,
     * the weak cache's list for the key is scanned, and the first entry whose bitmap has not been
     * collected is taken.
     */
    fun loadCachedBitmap(request: ImageRequest, key: CacheKey, size: Size, scale: Scale): CacheValue? {
        if (request.memoryCachePolicy.readEnabled) {
            // Look in the strong cache first, then in the weak one.
            val memoryCache = (value as ImageLoaderImpl).memoryCacheLazy.value as MemoryCacheImpl?
            val cached: CacheValue?
            if (memoryCache != null) {
                val strong = memoryCache.strongCache.lookup(key)
                if (strong != null) {
                    cached = strong
                } else {
                    val weakCache = memoryCache.weakCache
                    cached = synchronized(weakCache) {
                        // The scan and the counter update both run under the weak cache's monitor.
                        val entries = (weakCache.cache as LinkedHashMap<Any?, Any?>)[key] as ArrayList<*>?
                        var found: CacheValue? = null
                        if (entries != null) {
                            for (i in 0 until entries.size) {
                                val entry = entries[i] as WeakEntry
                                val bitmap = entry.bitmap.get() as Bitmap?
                                val candidate = if (bitmap != null) CacheValue(bitmap, entry.extras) else null
                                if (candidate != null) {
                                    found = candidate
                                    break
                                }
                            }
                            // Only lookups that found a list are counted. cleanUp runs when the
                            // count before the increment is 10 or more.
                            if (weakCache.operationsSinceCleanUp++ >= 10) {
                                weakCache.cleanUp()
                            }
                        }
                        found
                    }
                }
            } else {
                cached = null
            }

            if (cached != null) {
                val bitmap = cached.bitmap
                val config = bitmap.config
                // Reuse the cached bitmap only if it suits the requested size.
                val valid = run check@{
                    // Hardware bitmaps pass only when the request allows hardware; a null config
                    // is checked as ARGB_8888.
                    if (!Base.isHardware(config ?: Bitmap.Config.ARGB_8888) || request.allowHardware) {
                        val isSampled = cached.extras["coil#is_sampled"] as? Boolean ?: false
                        // For ORIGINAL size, only an unsampled bitmap qualifies.
                        if (size == Size.ORIGINAL) {
                            !isSampled
                        } else {
                            // If the key recorded a transformation size, the entry matches only
                            // when that string equals the requested size.
                            val transformationSize = key.extras["coil#transformation_size"] as String?
                            if (transformationSize != null) {
                                transformationSize == size.toString()
                            } else {
                                val width = bitmap.width
                                val height = bitmap.height
                                // A dimension that is not given in pixels becomes Int.MAX_VALUE
                                // and is treated as unconstrained.
                                val dstWidth = (size.width as? Pixels)?.px ?: Int.MAX_VALUE
                                val dstHeight = (size.height as? Pixels)?.px ?: Int.MAX_VALUE
                                val multiplier = DecodeMath.sizeMultiplier(width, height, dstWidth, dstHeight, scale)
                                val allowInexactSize = RequestChecks.allowInexactSize(request)
                                // Inexact requests accept the entry when either side, after
                                // downscaling with the multiplier capped at 1, comes within 1 px
                                // of the target. Example: a 200x100 bitmap, a 100x100 target and a
                                // multiplier of 0.5 give 100x50, and the width matches.
                                if (allowInexactSize) {
                                    val downsampleMultiplier = if (multiplier > 1.0) 1.0 else multiplier
                                    if (Math.abs(dstWidth - downsampleMultiplier * width) <= 1.0 ||
                                        Math.abs(dstHeight - downsampleMultiplier * height) <= 1.0
                                    ) {
                                        return@check true
                                    }
                                } else if ((dstWidth == Int.MIN_VALUE || dstWidth == Int.MAX_VALUE ||
                                        Math.abs(dstWidth - width) <= 1) && (dstHeight == Int.MIN_VALUE ||
                                        dstHeight == Int.MAX_VALUE || Math.abs(dstHeight - height) <= 1)
                                ) {
                                    // An exact request passes here when each dimension is either
                                    // unconstrained or within 1 px of the bitmap.
                                    return@check true
                                }
                                // Otherwise the entry is rejected when an exact request would need
                                // any rescaling (multiplier not 1) or when a sampled bitmap would
                                // need upscaling (multiplier above 1).
                                !(multiplier != 1.0 && !allowInexactSize || multiplier > 1.0 && isSampled)
                            }
                        }
                    } else {
                        false
                    }
                }
                if (valid) {
                    return cached
                }
            }
        }
        return null
    }

    /**
     * Number listeners, already wrapped listeners and null are returned unchanged, and any other
     * listener is wrapped in a WrappedKeyListener. For listeners that are not number listeners,
     * the nested holder must hold an EditHelper, or the cast throws.
     */
    fun wrapKeyListener(listener: KeyListener?): KeyListener? {
        if (listener !is NumberKeyListener) {
            (value as TaggedHolder).value as EditHelper
            if (listener is WrappedKeyListener) {
                return listener
            }
            if (listener == null) {
                return null
            }
            if (listener is NumberKeyListener) {
                return listener
            }
            return WrappedKeyListener(listener)
        }
        return listener
    }

    /**
     * Asks the input method manager to hide the soft keyboard for the held view's window; a null
     * value does nothing.
     */
    fun hideKeyboard() {

        val view = value as View?

        view?.let {

            val imm = it.context.getSystemService("input_method") as InputMethodManager
            imm.hideSoftInputFromWindow(view.windowToken, 0)

        }

    }

    /**
     * Asks the registered keyers, in order, for a base key. Only keyers whose registered class
     * accepts the data's runtime class are asked, and the first non-null key wins. If every keyer
     * fails, the method returns null.
     */
    fun buildCacheKey(request: ImageRequest, data: Any, options: RequestOptions, eventListener: EventListener?): CacheKey? {
        val transformations = request.transformations
        val keyers = (value as ImageLoaderImpl).components.keyers
        var base: String? = null
        for (i in 0 until keyers.size) {
            val pair = keyers[i] as Pair<*, *>
            val keyer = pair.first as CacheKeyer<*>?
            if ((pair.second as Class<*>).isAssignableFrom(data.javaClass)) {
                base = (keyer as CacheKeyer<Any>).key(data, options)
                if (base != null) {
                    break
                }
            }
        }
        if (base == null) return null

        // Combine the keyer output with the request's extras to compute the final cache key.
        val parameterEntries = request.parameters.entries
        val extras: Map<String, String>
        if (parameterEntries.isEmpty()) {
            extras = emptyMap()
        } else {
            extras = LinkedHashMap()
            val iterator = parameterEntries.entries.iterator()
            if (iterator.hasNext()) {
                (iterator.next() as Map.Entry<*, *>).value!!
                throw ClassCastException()
            }
        }
        // Without transformations or parameters, the key is the keyer's string with empty extras.
        if (transformations.isEmpty() && extras.isEmpty()) {
            return CacheKey(base, emptyMap())
        }
        val mutableExtras = extras.toMutableMap()
        if (!transformations.isEmpty()) {
            if (transformations.size > 0) {
                transformations[0]!!
                throw ClassCastException()
            }
            mutableExtras["coil#transformation_size"] = options.size.toString()
        }
        return CacheKey(base, mutableExtras)
    }

    fun onReset() {}

    companion object {
        /**
         * Turns a memory-cache hit into a result. The bitmap becomes a BitmapDrawable on the
         * request context's resources, and the data source is MEMORY_CACHE. The disk cache key and
         * the sampled flag are read back from the entry's extras, and a missing sampled flag
         * counts as false. The placeholder flag comes from the chain and is false when there is no
         * chain.
         */
        @JvmStatic
        fun createSuccessResult(
            chain: InterceptorChain?,
            request: ImageRequest,
            key: CacheKey,
            cached: CacheValue
        ): LoadedResult {
            val bitmap = cached.bitmap
            val resources = request.context.resources
            val drawable = BitmapDrawable(resources, bitmap)
            val dataSource = DataSource.MEMORY_CACHE
            val extras = cached.extras
            val diskCacheKey = extras["coil#disk_cache_key"] as? String
            val isSampled = extras["coil#is_sampled"] as? Boolean ?: false
            val validConfigs = BitmapConfigs.transformationConfigs
            val isPlaceholderCached = chain != null && chain.isPlaceholderCached
            return LoadedResult(drawable, request, dataSource, key, diskCacheKey, isSampled, isPlaceholderCached)
        }
    }
}
