package app.search

// The snapshot read of a MappedSnapshotState's input (a merged lambda; kind 5).
class MappedSnapshotInput(private val state: MappedSnapshotState, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? = state.input
}
