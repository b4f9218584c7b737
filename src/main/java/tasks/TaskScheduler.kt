// okhttp's TaskRunner: the one shared scheduler of background tasks.
package tasks

class TaskScheduler private constructor() {
    companion object {
        @JvmField
        val instance = TaskScheduler()
    }
}
