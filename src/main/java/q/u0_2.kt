package q

// A state that runs its step again and again until the step says stop (merged library code, under its short name).
class u0_2(val step: suspend () -> Boolean) {
    companion object {
        suspend fun t(state: u0_2) {
            while (state.step()) Unit
        }
    }
}
