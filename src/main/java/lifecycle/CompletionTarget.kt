package lifecycle

// Something finished when a job completes.
fun interface CompletionTarget {
    fun finish()
}
