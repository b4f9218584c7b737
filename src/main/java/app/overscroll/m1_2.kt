package app.overscroll

// A shown magnifier: d() updates its content from what it magnifies (merged library class, under its short name).
class m1_2(private val source: () -> Any?) {
    var content: Any? = null
        private set

    fun d() {
        content = source()
    }
}
