/*
 * Key for a subtype of a base key's element type: isKeyOf matches this key or the root base key,
 * and tryCast delegates to the supplied safeCast.
 */
package coroutine.context

import coroutine.context.CoroutineContext.Element
import coroutine.context.CoroutineContext.Key

public abstract class AbstractContextKey<B : CoroutineContext.Element, E : B>(
        baseKey: Key<B>,
        private val safeCast: (element: Element) -> E?) : Key<E> {

    /**
     * A base key that is itself an AbstractContextKey hands over its own topKey, so every key in a
     * chain stores the same root key, never an intermediate one.
     */
    private val topKey: Key<*> = if (baseKey is AbstractContextKey<*, *>) baseKey.topKey else baseKey

    public fun isKeyOf(key: Key<*>): Boolean = key === this || topKey === key

    public fun tryCast(element: Element): E? = safeCast(element)
}
