package app.rx

import app.util.AppEnvironment
import io.reactivex.Scheduler

/**
 * The app's schedulers under the names the group loaders and presenters call them by; each is one
 * of AppEnvironment's executors (missing from the first commit; written from its callers).
 */
object AppSchedulers {
    fun io(): Scheduler = AppEnvironment.ioScheduler

    fun main(): Scheduler = AppEnvironment.mainScheduler

    /** Where results are observed: the main thread. */
    fun observeScheduler(): Scheduler = AppEnvironment.mainScheduler

    /** Downloads run on the network pool. */
    fun download(): Scheduler = AppEnvironment.networkScheduler

    fun background(): Scheduler = AppEnvironment.backgroundScheduler
}
