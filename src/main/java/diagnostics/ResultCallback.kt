package diagnostics

// profileinstaller's diagnostics callback, reduced to the result the install receiver reports.
interface ResultCallback {
    /** data is the Throwable behind the error codes 6, 7 and 8. */
    fun onResultReceived(resultCode: Int, data: Any?)
}
