package text

// foundation's HandleState (internal): which handles a text field shows.
enum class HandleState {
    None,
    Selection,
    Cursor
}
