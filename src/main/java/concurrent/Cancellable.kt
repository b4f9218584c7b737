// A job that completion handlers cancel (kotlinx-coroutines).
package concurrent

typealias Cancellable = kotlinx.coroutines.Job
