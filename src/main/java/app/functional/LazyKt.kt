package app.functional

/**
 * Creates a new instance of the [Lazy] that uses the specified initialization function [initializer].
 *
 * The returned instance uses itself to synchronize access to the value.
 */
fun <T> lazy(initializer: () -> T): Lazy<T> =
	SynchronizedLazyImpl(initializer)
