package app.random

import java.util.Random

/**
 * A ParallelismProvider that draws its values from the java.util.Random that each subclass supplies.
 */
abstract class RandomSource : ParallelismProvider() {
    abstract fun getRandom(): Random

    override fun parallelism(): Int = getRandom().nextInt()
}
