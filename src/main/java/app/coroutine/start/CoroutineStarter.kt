/*
 * Starts coroutines through their context's interceptor with cancellable resumption. Each start is
 * wrapped in runSafely, so an exception thrown while starting is first delivered to the completion
 * as a failure and then rethrown to the caller.
 */
package app.coroutine.start

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.createCoroutineUnintercepted
import kotlin.coroutines.intrinsics.intercepted
import kotlinx.coroutines.internal.resumeCancellableWith

public fun Continuation<Unit>.startCoroutineCancellable(completion: Continuation<*>) =
    runSafely(completion) {
        intercepted().resumeCancellableWith(Result.success(Unit))
    }

public fun <R, T> (suspend (R) -> T).startCoroutine(
    receiver: R,
    completion: Continuation<T>,
    onCancellation: ((cause: Throwable) -> Unit)? = null
) =
    runSafely(completion) {
        // createCoroutineUnintercepted builds the coroutine without running it, and intercepted
        // makes the first resume go through the context's interceptor; onCancellation is passed
        // along with that resume.
        createCoroutineUnintercepted(receiver, completion).intercepted().resumeCancellableWith(Result.success(Unit), onCancellation)
    }

private inline fun runSafely(completion: Continuation<*>, block: () -> Unit) {
    try {
        block()
    } catch (e: Throwable) {
        resumeAndRethrow(completion, e)
    }
}

// Hands the failure to the completion and still rethrows it to the caller
private fun resumeAndRethrow(completion: Continuation<*>, e: Throwable) {
    completion.resumeWith(Result.failure(e))
    throw e
}
