/*
 * Supplies the calling thread's ThreadLocalRandom, so each thread uses its own generator instead
 * of a shared one.
 */
package app.random2

import app.random.RandomSource
import java.util.Random
import java.util.concurrent.ThreadLocalRandom

class ThreadLocalRandomSource : RandomSource() {
    override fun getRandom(): Random {
        return ThreadLocalRandom.current()
    }
}
