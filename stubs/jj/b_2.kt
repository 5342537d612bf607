// Stand-in: the made-up name jj.b_2 for the Kotlin stdlib's kotlin.coroutines.intrinsics.IntrinsicsKt, for
// the tree's own copy of the coroutine types (coroutine.context), which the stdlib's functions do not take.
// a creates the coroutine: resuming it runs the block once with the receiver and the completion, and a
// result other than COROUTINE_SUSPENDED goes on to the completion. b is intercepted(): the copy's
// ContinuationInterceptor declares no interception, so the continuation runs as it is.
package jj

import coroutine.context.Continuation
import coroutine.context.CoroutineContext
import coroutine.intrinsics.SuspendState

object b_2 {
    fun <R, T> a(block: (R, Continuation<T>) -> Any?, receiver: R, completion: Continuation<T>): Continuation<Unit> =
        object : Continuation<Unit> {
            override val context: CoroutineContext
                get() = completion.context

            override fun resumeWith(result: Result<Unit>) {
                val outcome = runCatching {
                    result.getOrThrow()
                    block(receiver, completion)
                }
                val value = outcome.getOrElse {
                    completion.resumeWith(Result.failure(it))
                    return
                }
                @Suppress("UNCHECKED_CAST")
                if (value !== SuspendState.COROUTINE_SUSPENDED) completion.resumeWith(Result.success(value as T))
            }
        }

    fun <T> b(continuation: Continuation<T>): Continuation<T> = continuation
}
