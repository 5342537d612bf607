/*
 * Passes both nullable strings and the text, in the same order, to the injected EntryApi and
 * returns that call's observable unchanged.
 */
package app.interactor

import javax.inject.Inject
import app.data.source2.EntryApi
import result.EmptyResult
import io.reactivex.Observable

class TextRequester @Inject constructor() {

    @Inject
    lateinit var repos: EntryApi

    fun sendText(messageFrom: String?, text: String, messageText: String?): Observable<EmptyResult> =
            repos.deleteEntry(messageFrom, text, messageText)
}
