package jp.syvemex.app.common.extension

import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

/**
 * The Rx helpers for callers that reach them through an object rather than as extensions.
 */
object RxExtensions {

    fun addTo(disposable: Disposable, disposables: CompositeDisposable): Disposable = disposable.addTo(disposables)

    /** Resubscribes up to [times] times on error before the error reaches the subscriber. */
    fun <T> withRetry(observable: Observable<T>, times: Int): Observable<T> = observable.retry(times.toLong())
}

/** Resubscribes up to [times] times on error before the error reaches the subscriber. */
fun <T> Observable<T>.withRetry(times: Int): Observable<T> = retry(times.toLong())
