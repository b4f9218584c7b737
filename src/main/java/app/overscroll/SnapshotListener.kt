package app.overscroll

// A snapshot read and the listener of its values.
class SnapshotListener(val read: () -> Any?, val onChange: (Any?) -> Unit)
