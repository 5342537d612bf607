package coroutine.intrinsics

/**
 * Base of SuspendMarker, which holds only the COROUTINE_SUSPENDED marker.
 */
internal abstract class SuspendBase
