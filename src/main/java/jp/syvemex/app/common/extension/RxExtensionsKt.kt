package jp.syvemex.app.common.extension

import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.ObservableTransformer
import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

/** Adds this subscription to [disposables], so that it is disposed with them. */
infix fun Disposable.addTo(disposables: CompositeDisposable): Disposable = apply { disposables.add(this) }

infix fun io.reactivex.rxjava3.disposables.Disposable.addTo(
    disposables: io.reactivex.rxjava3.disposables.CompositeDisposable
): io.reactivex.rxjava3.disposables.Disposable = apply { disposables.add(this) }

/**
 * Runs the stream on [scheduler] (the IO scheduler when null) and hands its results to the main
 * thread. The presenters compose it into RxJava 2 and RxJava 3 streams alike.
 */
fun <T : Any> applySchedulers(scheduler: Scheduler? = null): SchedulersTransformer<T> = SchedulersTransformer(scheduler)

class SchedulersTransformer<T : Any>(private val scheduler: Scheduler?) :
    ObservableTransformer<T, T>, io.reactivex.rxjava3.core.ObservableTransformer<T, T> {

    override fun apply(upstream: Observable<T>): ObservableSource<T> =
        upstream.subscribeOn(scheduler ?: Schedulers.io()).observeOn(AndroidSchedulers.mainThread())

    override fun apply(upstream: io.reactivex.rxjava3.core.Observable<T>): io.reactivex.rxjava3.core.ObservableSource<T> =
        upstream.subscribeOn(scheduler?.let { s -> io.reactivex.rxjava3.schedulers.Schedulers.from(java.util.concurrent.Executor { s.scheduleDirect(it) }) } ?: io.reactivex.rxjava3.schedulers.Schedulers.io())
            .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
}

/**
 * Retries the stream up to [retries] times after an error, each time after [delayMillis]
 * (RetryBackoff without jitter: every interval is its cap); the last error then ends the stream.
 */
fun <T> Observable<T>.retryWithDelay(retries: Int, delayMillis: Long): Observable<T> =
    retryWhen(RetryBackoff(retries, delayMillis, false))
