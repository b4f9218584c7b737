package resources

// Something held until a job completes, then released.
fun interface ReleasableResource {
    fun release()
}
