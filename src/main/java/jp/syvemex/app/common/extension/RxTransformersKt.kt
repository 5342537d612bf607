package jp.syvemex.app.common.extension

import io.reactivex.ObservableTransformer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

/** Adds [disposable] to [disposables], so that it is disposed with them. */
fun addDisposable(disposable: Disposable, disposables: CompositeDisposable): Disposable = disposable.addTo(disposables)

/** Adds this subscription to [disposables], so that it is disposed with them. */
fun Disposable.addToDisposables(disposables: CompositeDisposable): Disposable = addTo(disposables)

/** Hands the stream's results to the main thread; it runs where it was subscribed. */
fun <T : Any> mainThread(): ObservableTransformer<T, T> =
    ObservableTransformer { upstream -> upstream.observeOn(AndroidSchedulers.mainThread()) }

/** The same as [mainThread]. */
fun <T : Any> mainScheduler(): ObservableTransformer<T, T> = mainThread()

/** Runs the stream on the IO scheduler and hands its results to the main thread. */
fun <T : Any> ioToMain(): SchedulersTransformer<T> = applySchedulers()

/** The same as [ioToMain]. */
fun <T : Any> schedulerTransformer(): SchedulersTransformer<T> = applySchedulers()

/** The same as [ioToMain] (its callers compose it into one-shot requests). */
fun <T : Any> singleTransformer(): SchedulersTransformer<T> = applySchedulers()
