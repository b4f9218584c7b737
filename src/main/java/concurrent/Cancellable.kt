package concurrent

// A job that completion handlers cancel (kotlinx-coroutines).
typealias Cancellable = kotlinx.coroutines.Job
