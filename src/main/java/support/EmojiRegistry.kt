package support

import androidx.emoji2.text.EmojiCompat
import java.util.concurrent.locks.ReentrantReadWriteLock
import kotlin.concurrent.write

// emoji2's EmojiCompat init-callback registry: callbacks wait here until EmojiCompat has loaded or failed.
class EmojiRegistry private constructor() : EmojiCompat.InitCallback() {
    /** Guards initCallbacks. */
    val lock = ReentrantReadWriteLock()

    val initCallbacks: MutableCollection<Any?> = LinkedHashSet()

    /** EmojiCompat's load state, LOAD_STATE_DEFAULT while it is not configured. */
    fun loadState(): Int =
        if (EmojiCompat.isConfigured()) EmojiCompat.get().loadState else EmojiCompat.LOAD_STATE_DEFAULT

    /** Adds callback, to run when the configured EmojiCompat has loaded. */
    fun register(callback: EmojiCompat.InitCallback) {
        lock.write { initCallbacks.add(callback) }
        EmojiCompat.get().registerInitCallback(this)
    }

    override fun onInitialized() = takeCallbacks().forEach { it.onInitialized() }

    override fun onFailed(throwable: Throwable?) = takeCallbacks().forEach { it.onFailed(throwable) }

    private fun takeCallbacks(): List<EmojiCompat.InitCallback> =
        lock.write { initCallbacks.toList().also { initCallbacks.clear() } }.map { it as EmojiCompat.InitCallback }

    companion object {
        private val registry = EmojiRegistry()

        @JvmStatic
        fun get(): EmojiRegistry = registry
    }
}
