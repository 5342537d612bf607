/*
 * Exposes a static accessor that returns the COROUTINE_SUSPENDED enum constant typed as Any.
 */
package coroutine.intrinsics

internal class SuspendMarker : SuspendBase() {
    companion object {
        @JvmStatic
        fun suspended(): Any {
            return SuspendState.COROUTINE_SUSPENDED
        }
    }
}
