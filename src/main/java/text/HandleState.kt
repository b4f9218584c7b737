// foundation's HandleState (internal): which handles a text field shows.
package text

enum class HandleState {
    None,
    Selection,
    Cursor
}
