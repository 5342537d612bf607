/*
 * Forwards a record id and an office id to the catalog API and returns its stream unchanged.
 */
package app.interactor

import io.reactivex.Observable
import app.data.source2.CatalogApi

class MeetingRecordService {

    lateinit var repos: CatalogApi

    fun fetchMeetingRecord(mrId: String, mrOfficeId: String): Observable<EmptyResult> {
        return repos.getCatalogItems(mrId, mrOfficeId)
    }
}
