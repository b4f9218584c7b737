package tasks

// okhttp's TaskRunner: the one shared scheduler of background tasks.
class TaskScheduler private constructor() {
    companion object {
        @JvmField
        val instance = TaskScheduler()
    }
}
