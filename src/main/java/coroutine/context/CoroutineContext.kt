/*
 * Defines an immutable keyed set of elements: get looks up by key, fold visits the elements,
 * minusKey drops one key, and plus merges two contexts. A single Element is itself a context
 * holding only itself, and EmptyCoroutineContext is the identity for plus. When merging, elements
 * from the right side replace same-keyed ones on the left.
 */
package coroutine.context

interface CoroutineContext {

    public operator fun <E : Element> get(key: Key<E>): E?

    public fun <R> fold(initial: R, operation: (R, Element) -> R): R

    public operator fun plus(context: CoroutineContext): CoroutineContext {
        if (context === EmptyCoroutineContext) return this
        // Folds the right context into this one element by element, and each element first removes
        // any entry with the same key; for example, (A + B1) + B2 yields A and B2, with B1 gone.
        return context.fold(this) { acc, element ->
            val removed = acc.minusKey(element.key)
            if (removed === EmptyCoroutineContext) element else {
                // make sure interceptor is always last in the context
                val interceptor = removed[ContinuationInterceptor]
                if (interceptor == null) CombinedContext(removed, element) else {
                    // An interceptor found in the remainder is pulled out and re-added last; for
                    // example, (A + interceptor) + B builds CombinedContext(CombinedContext(A, B),
                    // interceptor).
                    val left = removed.minusKey(ContinuationInterceptor)
                    if (left === EmptyCoroutineContext) CombinedContext(element, interceptor) else
                        CombinedContext(CombinedContext(left, element), interceptor)
                }
            }
        }
    }

    public fun minusKey(key: Key<*>): CoroutineContext


    interface Key<E : Element>

    interface Element : CoroutineContext {
        val key: Key<*>

        override fun <R> fold(initial: R, operation: (R, Element) -> R): R =
            operation(initial, this)

        /**
         * Matches by key equality and returns this element cast to the requested type, so the cast
         * relies on each key being paired with one element type.
         */
        override operator fun <E : Element> get(key: Key<E>): E? = if (this.key == key) {
            @Suppress("UNCHECKED_CAST")
            this as E
        } else null

        override fun minusKey(key: Key<*>): CoroutineContext =
            if (this.key == key) EmptyCoroutineContext else this
    }
}
