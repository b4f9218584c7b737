package support

import android.content.Context
import androidx.emoji2.text.DefaultEmojiCompatConfig
import androidx.emoji2.text.EmojiCompat
import androidx.emoji2.text.MetadataRepo
import app.ui.TaggedHolder
import shared.Base
import java.util.concurrent.ThreadPoolExecutor

/**
 * emoji2's background metadata load: finds the emoji font provider for the loader's context and loads its metadata.
 *
 * loader holds the Context; the executor shuts down once the callback has its answer.
 */
class LoadTask(
    private val loader: TaggedHolder,
    private val callback: Base?,
    private val executor: ThreadPoolExecutor
) : Runnable {
    override fun run() {
        try {
            val config = DefaultEmojiCompatConfig.create(loader.value as Context)
                ?: throw RuntimeException("EmojiCompat font provider not available on this device.")
            config.setLoadingExecutor(executor)
            // The config keeps its font loader protected; only reflection reaches it from here.
            val getLoader = EmojiCompat.Config::class.java.getDeclaredMethod("getMetadataRepoLoader")
            getLoader.isAccessible = true
            (getLoader.invoke(config) as EmojiCompat.MetadataRepoLoader).load(object : EmojiCompat.MetadataRepoLoaderCallback() {
                override fun onLoaded(metadataRepo: MetadataRepo) {
                    try {
                        callback?.onLoaded(metadataRepo)
                    } finally {
                        executor.shutdown()
                    }
                }

                override fun onFailed(throwable: Throwable?) {
                    try {
                        callback?.onFailed(throwable)
                    } finally {
                        executor.shutdown()
                    }
                }
            })
        } catch (t: Throwable) {
            callback?.onFailed(t)
            executor.shutdown()
        }
    }
}
