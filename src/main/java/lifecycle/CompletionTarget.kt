// Something finished when a job completes.
package lifecycle

fun interface CompletionTarget {
    fun finish()
}
