/*
 * Resumes, with a successful Unit, the continuation returned by the jj.b_2 helpers applied to this
 * function, the receiver and the completion.
 */
package coroutine.context

public fun <R, T> ((R, Continuation<T>) -> Any?).startCoroutine(
        receiver: R,
        completion: Continuation<T>
) {
    jj.b_2.b(jj.b_2.a(this, receiver, completion)).resumeWith(Result.success(Unit))
}
