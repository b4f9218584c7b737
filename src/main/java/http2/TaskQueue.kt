package http2

import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.TimeUnit

// okhttp's TaskQueue as the session's writer queue: schedule runs a task on the executor after a delay in nanoseconds.
class TaskQueue(private val executor: ScheduledExecutorService) {
    fun schedule(task: Runnable, delayNanos: Long) {
        executor.schedule(task, delayNanos, TimeUnit.NANOSECONDS)
    }
}
