/*
 * Passes a meeting id, the text and optional photo and day filters to the entry API, returning its
 * stream.
 */
package app.interactor

import io.reactivex.Observable
import app.data.source2.EntryApi

class ReportSearchService {

    lateinit var repos: EntryApi

    fun searchReports(meetingId: String?, text: String, isWithPhoto: Boolean?, days: Int?): Observable<EmptyResult> {
        return repos.createEntry(meetingId, text, isWithPhoto, days)
    }
}
