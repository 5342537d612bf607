/*
 * observeUser reloads the account off the main thread and reports only whether the reload
 * completed or failed.
 */
package app.screenmenu

import jp.syvemex.app.common.extension.RxExtensions
import result.EmptyResult
import io.reactivex.schedulers.Schedulers
import app.util.AppEnvironment
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers

object UserRepository {

    fun prepare() {
    }

    fun observeUser(): Observable<EmptyResult> {
        // Items from the reload are dropped. The work subscribes on a new thread, results arrive
        // on the main thread, and RxExtensions.withRetry wraps the chain with 5.
        val observable = AppEnvironment.getApplication()
            .reloadAccount()
            .ignoreElements()
            .toObservable<EmptyResult>()
            .subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread())
        return RxExtensions.withRetry(observable, 5)
    }
}
