/*
 * Runs coroutine bodies directly on the calling thread instead of through a dispatcher.
 * startCoroutineUndispatched calls the suspend lambda as a plain function under the completion's
 * thread context, and resumes the completion itself when the body returns without suspending.
 * undispatchedResult runs a block against a ScopeCoroutine and turns the outcome into a return
 * value, a thrown cause or COROUTINE_SUSPENDED. The Suppress annotation permits the internal
 * kotlinx.coroutines members imported below.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.coroutine.start

import kotlinx.coroutines.CompletedExceptionally as FailedState
import kotlinx.coroutines.COMPLETING_WAITING_CHILDREN as STILL_COMPLETING
import kotlinx.coroutines.unboxState as unwrapState
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.probeCoroutineCreated
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.internal.ScopeCoroutine
import kotlinx.coroutines.internal.restoreThreadContext
import kotlinx.coroutines.internal.updateThreadContext

/**
 * Starts the coroutine and runs it in the current thread until its first suspension.
 */
internal fun <R, T> (suspend R.() -> T).startCoroutineUndispatched(
    receiver: R,
    completion: Continuation<T>
) {
    val actualCompletion = probeCoroutineCreated(completion)
    var result: Any? = COROUTINE_SUSPENDED
    try {
        val context = completion.context
        // The thread context is restored in finally, so it is undone before the catch resumes the
        // completion with a body exception.
        val old = updateThreadContext(context, null)
        try {
            result = (this as Function2<R, Continuation<T>, Any?>).invoke(receiver, actualCompletion)
        } finally {
            restoreThreadContext(context, old)
        }
    } catch (e: Throwable) {
        actualCompletion.resumeWithException(e)
        return
    }
    // COROUTINE_SUSPENDED means the body suspended and will resume the completion later on its
    // own.
    if (result !== COROUTINE_SUSPENDED) {
        actualCompletion.resume(result as T)
    }
}

/**
 * Runs [block] in the scope of [t] without dispatching and returns its result,
 * or [COROUTINE_SUSPENDED] while the scope has not completed yet.
 */
internal fun <R, T> undispatchedResult(
    t: ScopeCoroutine<R>,
    receiver: T,
    block: suspend T.() -> R
): Any? {
    val value = try {
        (block as Function2<T, Continuation<R>, Any?>).invoke(receiver, t)
    } catch (e: Throwable) {
        FailedState(e)
    }
    return when {
        value === COROUTINE_SUSPENDED -> COROUTINE_SUSPENDED
        else -> {
            // STILL_COMPLETING means children are still running, so the caller suspends until the
            // scope finishes.
            val state = t.makeCompletingOnce(value)
            when {
                state === STILL_COMPLETING -> COROUTINE_SUSPENDED
                state is FailedState -> throw state.cause
                else -> state.unwrapState()
            }
        }
    }
}
