package app.random

import java.io.Serializable

abstract class ParallelismProvider {
    // Default instance that delegates to the platform-provided shared instance
    companion object DefaultParallelism : ParallelismProvider(), Serializable {
        /**
         * Resolved once when the companion is initialised; every call to parallelism() delegates
         * to it.
         */
        private val shared: ParallelismProvider = lj.b_2.a.getParallelismProvider()

        override fun parallelism(): Int = shared.parallelism()
    }

    abstract fun parallelism(): Int
}
