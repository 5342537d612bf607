package jp.syvemex.app.common.extension

import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.ObservableTransformer
import io.reactivex.functions.Function
import jp.syvemex.app.common.error.UnsubscribeException

/**
 * Runs the stream on the IO scheduler, hands its results to the main thread, and completes it
 * quietly when it fails with [UnsubscribeException].
 */
fun <T : Any> unsubscribeTransformer(): ObservableTransformer<T, T> = ObservableTransformer { upstream ->
    upstream.compose(applySchedulers<T>())
        .onErrorResumeNext(Function<Throwable, ObservableSource<T>> { error ->
            if (error is UnsubscribeException) Observable.empty() else Observable.error(error)
        })
}
