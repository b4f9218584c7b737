package app.overscroll

// A snapshot read and the listener of its values (merged library state, under its short name).
class h0_2(val read: () -> Any?, val onChange: (Any?) -> Unit)
