/*
 * Creates four executors once for each instance and hands them out through getters. The io
 * executor is a pool of three threads. Each of the other three runs its tasks one at a time, in
 * the order they were submitted, on its own single thread.
 */
package app.threading

import java.util.concurrent.Executor
import java.util.concurrent.Executors

class AppExecutors {

    private val mainExecutor: Executor
    private val ioExecutor: Executor
    private val backgroundExecutor: Executor
    private val poolExecutor: Executor

    init {
        this.mainExecutor = Executors.newSingleThreadExecutor()
        // At most three io tasks run at once, and any extra tasks wait in the queue.
        this.ioExecutor = Executors.newFixedThreadPool(3)
        this.backgroundExecutor = Executors.newSingleThreadExecutor()
        this.poolExecutor = Executors.newSingleThreadExecutor()
    }



    fun getMainExecutor(): Executor {
        return mainExecutor
    }

    fun getIoExecutor(): Executor {
        return ioExecutor
    }
    fun getBackgroundExecutor(): Executor {
        return backgroundExecutor
    }
    fun getPoolExecutor(): Executor {
        return poolExecutor
    }

    companion object
}
