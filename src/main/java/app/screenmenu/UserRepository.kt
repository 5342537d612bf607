package app.screenmenu

import jp.syvemex.app.common.extension.RxExtensions
import result.EmptyResult
import u8.a_2
import app.util.AppEnvironment
import io.reactivex.Observable
import y7.b_2

object UserRepository {

    fun prepare() {
    }

    fun observeUser(): Observable<EmptyResult> {
        val observable = AppEnvironment.getApplication()
            .reloadAccount()
            .ignoreElements()
            .toObservable<EmptyResult>()
            .subscribeOn(a_2.d())
            .observeOn(b_2.c())
        // The chain is resubscribed up to 5 times on error before the error reaches the
        // subscriber.
        return RxExtensions.withRetry(observable, 5)
    }
}
