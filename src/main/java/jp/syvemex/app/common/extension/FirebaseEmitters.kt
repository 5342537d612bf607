package jp.syvemex.app.common.extension

import io.reactivex.ObservableEmitter

/**
 * The emitter while its subscriber still listens, null once it is disposed, so that a Firebase
 * callback arriving after disposal emits nothing.
 */
fun <T> ObservableEmitter<T>.safeEmitter(): ObservableEmitter<T>? = if (isDisposed) null else this

/** The same for RxJava 3's emitter, under the name that its callers use. */
fun <T : Any> io.reactivex.rxjava3.core.ObservableEmitter<T>.emitterOrNull(): io.reactivex.rxjava3.core.ObservableEmitter<T>? =
    if (isDisposed) null else this
