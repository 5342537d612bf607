package coroutine.context

/**
 * The context element that intercepts continuations; CoroutineContext.plus keeps it last, finding it
 * by its Key.
 */
interface ContinuationInterceptor : CoroutineContext.Element {
    companion object Key : CoroutineContext.Key<ContinuationInterceptor>
}
