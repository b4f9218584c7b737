package androidx.lifecycle

// The snapshot read of a c2.q_2's input (a merged library lambda, under its short name; kind 5).
class k0_2(private val state: c2.q_2, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? = state.input
}
