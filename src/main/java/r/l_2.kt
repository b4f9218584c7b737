package r

// The frame callback that does nothing: awaiting it waits for the next frame (a merged library lambda, under its short name).
class l_2 : (Long) -> Unit {
    override fun invoke(frameTimeMillis: Long) = Unit

    companion object {
        @JvmField
        val d = l_2()
    }
}
