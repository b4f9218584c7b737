package app.search

// A state that runs its step again and again until the step says stop.
class RepeatingStep(val step: suspend () -> Boolean) {
    companion object {
        suspend fun repeat(state: RepeatingStep) {
            while (state.step()) Unit
        }
    }
}
