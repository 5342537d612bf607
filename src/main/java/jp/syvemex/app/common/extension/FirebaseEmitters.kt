package jp.syvemex.app.common.extension

import io.reactivex.ObservableEmitter

/**
 * The emitter while its subscriber still listens, null once it is disposed, so that a Firebase
 * callback arriving after disposal emits nothing.
 */
fun <T> ObservableEmitter<T>.safeEmitter(): ObservableEmitter<T>? = if (isDisposed) null else this
