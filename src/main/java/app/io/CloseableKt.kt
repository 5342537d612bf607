/*
 * Closes a nullable resource. If an exception is already in flight, a close failure is added to it
 * as suppressed; otherwise it is thrown.
 */
package app.io

import java.io.Closeable

fun Closeable?.closeFinally(cause: Throwable?) = when {
    this == null -> {}
    cause == null -> close()
    else -> try {
        close()
    } catch (closeException: Throwable) {
        cause.addSuppressed(closeException)
    }
}
