/*
 * A context with no elements: lookups give null, fold returns the initial value unchanged,
 * minusKey returns itself, and adding another context returns that context as is.
 */
package coroutine.context

import java.io.Serializable

 object EmptyCoroutineContext : CoroutineContext, Serializable {
    override operator fun <E : CoroutineContext.Element> get(key: CoroutineContext.Key<E>): E? = null

    override fun <R> fold(initial: R, operation: (R, CoroutineContext.Element) -> R): R = initial

    override operator fun plus(context: CoroutineContext): CoroutineContext = context

    override fun minusKey(key: CoroutineContext.Key<*>): CoroutineContext = this

    override fun hashCode(): Int = 0

    override fun toString(): String = "EmptyCoroutineContext"

    /**
     * Replaces any deserialized copy with the singleton, so identity checks such as ===
     * EmptyCoroutineContext keep working after deserialization.
     */
    private fun readResolve(): Any = EmptyCoroutineContext
}
