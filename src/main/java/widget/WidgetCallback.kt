package widget

// A widget's state and position callback.
interface WidgetCallback {
    fun onStateChanged(state: Int)

    fun onPositionChanged(position: Int)
}
