package app.random

import java.util.Random

/**
 * A random source that is backed by a java [Random] instance held in a [ThreadLocal]
 */
class ThreadLocalRandomSource : RandomSource() {
    /**
     * Each thread lazily gets its own Random on first use, so callers never share one instance
     * across threads.
     */
    private val randomHolder = RandomThreadLocal()

    override fun getRandom(): Random = randomHolder.get()

    private class RandomThreadLocal : ThreadLocal<Random>() {
        override fun initialValue() = Random()
    }
}
