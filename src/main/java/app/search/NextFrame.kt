package app.search

// The frame callback that does nothing: awaiting it waits for the next frame.
class NextFrame : (Long) -> Unit {
    override fun invoke(frameTimeMillis: Long) = Unit

    companion object {
        @JvmField
        val callback = NextFrame()
    }
}
