package app.overscroll

// A shown magnifier: update() takes its content from what it magnifies.
class ShownMagnifier(private val source: () -> Any?) {
    var content: Any? = null
        private set

    fun update() {
        content = source()
    }
}
