package app.io

import java.io.BufferedReader
import java.io.Reader

fun Reader.forEachLine(action: (String) -> Unit) {
    // An existing BufferedReader is used as it is rather than wrapped a second time.
    val reader = if (this is BufferedReader) this else BufferedReader(this, DEFAULT_BUFFER_SIZE)
    var cause: Throwable? = null
    try {
        reader.asLineSequence().forEach(action)
    } catch (e: Throwable) {
        // Kept so that closeFinally can attach a close failure to this error instead of replacing
        // it.
        cause = e
        throw e
    } finally {
        // the reader is closed after all lines are read or when reading fails
        reader.closeFinally(cause)
    }
}
/**
 * constrainOnce makes a second iteration throw, because the reader can be read only once.
 */
fun BufferedReader.asLineSequence(): Sequence<String> = LineIterable(this).constrainOnce()
