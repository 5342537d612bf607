/*
 * Backs off between retries of a failing RxJava stream, in the shape RxJava's retryWhen expects.
 * Each upstream error bumps attemptCount and, while it stays within maxAttempts, becomes a timer
 * of intervalGenerator.next(jitter) milliseconds whose emission triggers a resubscribe. Once the
 * count passes the limit, the error itself is re-emitted and retrying stops.
 */
package jp.syvemex.app.common.extension

import java.util.concurrent.TimeUnit
import jp.syvemex.app.common.model.IntervalGenerator
import io.reactivex.Observable
import io.reactivex.functions.Function

internal class RetryBackoff : Function<Observable<Throwable>, Observable<*>> {

    private val maxAttempts: Int
    /**
     * Neither this count nor the generator's state is ever reset. With maxAttempts 3, errors one
     * to three are delayed and the fourth ends the stream. A reused instance keeps counting from
     * where it stopped.
     */
    private var attemptCount = 0
    private val intervalGenerator: IntervalGenerator
    private var jitter: Boolean

    constructor(maxAttempts: Int) {
        this.maxAttempts = maxAttempts
        this.intervalGenerator = IntervalGenerator()
        this.jitter = true
    }

    constructor(maxAttempts: Int, maxInterval: Long, jitter: Boolean) {
        this.maxAttempts = maxAttempts
        this.intervalGenerator = IntervalGenerator(maxInterval)
        this.jitter = jitter
    }

    override fun apply(attempts: Observable<Throwable>): Observable<*> {
        return attempts
                .flatMap {
                    //count attempts
                    attemptCount++
                    if (attemptCount <= maxAttempts) {
                        //if there's more attempts left, then retry after the next backoff interval
                        return@flatMap Observable.timer(
                                intervalGenerator.next(jitter),
                                TimeUnit.MILLISECONDS)
                    }
                    Observable.error(it)
                }
    }


}
