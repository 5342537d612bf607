/*
 * Enumerates three suspension states; SuspendMarker.suspended returns only COROUTINE_SUSPENDED.
 */
package coroutine.intrinsics

enum class SuspendState {
    COROUTINE_SUSPENDED, UNDECIDED, RESUMED
}
