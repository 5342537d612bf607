/*
 * Passes the two ids and the flag, in this order, to the injected RecordApi and returns its
 * observable untouched.
 */
package app.interactor

import javax.inject.Inject
import app.data.source2.RecordApi
import result.EmptyResult
import io.reactivex.Observable

class MrRequester @Inject constructor() {

    @Inject
    lateinit var repos: RecordApi

    fun requestMr(mrId: String, mrOfficeId: String, flag: Boolean): Observable<EmptyResult> =
            repos.submitResult(mrId,mrOfficeId, flag)
}
