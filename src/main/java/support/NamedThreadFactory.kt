package support

import java.util.concurrent.ThreadFactory

// emoji2's background thread factory: low-priority threads under one name.
class NamedThreadFactory(private val name: String) : ThreadFactory {
    override fun newThread(runnable: Runnable): Thread = Thread(runnable, name).apply { priority = Thread.MIN_PRIORITY }
}
