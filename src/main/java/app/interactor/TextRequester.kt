package app.interactor

import javax.inject.Inject
import app.data.source2.EntryApi
import result.EmptyResult
import w7.q_2

class TextRequester @Inject constructor() {

    @Inject
    lateinit var repos: EntryApi

    /**
     * Passes all three values straight to deleteEntry; the two nullable ones stay null.
     */
    fun sendText(messageFrom: String?, text: String, messageText: String?): q_2<EmptyResult> =
            repos.deleteEntry(messageFrom, text, messageText)
}
