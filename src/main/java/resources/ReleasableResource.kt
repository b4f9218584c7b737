// Something held until a job completes, then released.
package resources

fun interface ReleasableResource {
    fun release()
}
