/*
 * Forwards all six update arguments, in order, to the injected EntryApi and returns its
 * observable; the class is open, so it can be subclassed.
 */
package app.interactor

import javax.inject.Inject
import app.data.source2.EntryApi
import result.EmptyResult
import io.reactivex.Observable

 open class TextUpdateRequester @Inject constructor() {

    @Inject
    lateinit var repos: EntryApi

    fun updateText(messageFrom: String?, messageTo: String?, text: String, first: String?, flag: Boolean, second: String?): Observable<EmptyResult> =
            repos.updateEntry(messageFrom, messageTo, text, first, flag, second)
}
