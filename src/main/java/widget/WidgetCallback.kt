// A widget's state and position callback.
package widget

interface WidgetCallback {
    fun onStateChanged(state: Int)

    fun onPositionChanged(position: Int)
}
