/*
 * Base class for context elements whose key is fixed once in the constructor and exposed as the
 * element's key.
 */
package coroutine.context

public abstract class AbstractContextElement(public override val key: CoroutineContext.Key<*>) : CoroutineContext.Element
