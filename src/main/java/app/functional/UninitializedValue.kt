package app.functional

/**
 * Marks a lazy value that has not been computed yet (SynchronizedLazyImpl).
 */
internal object UNINITIALIZED_VALUE
