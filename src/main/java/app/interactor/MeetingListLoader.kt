/*
 * Combines stored and fetched meetings into one stream, wrapping each converted list in an
 * ApiResponse tagged DAO or API so subscribers know its source.
 */
package app.interactor

import javax.inject.Inject
import jp.syvemex.app.domain.model.ApiResponse
import jp.syvemex.app.domain.model.DataSource
import jp.syvemex.app.domain.model.meeting.Meeting
import app.data.source2.ListApi
import io.reactivex.Observable

class MeetingListLoader @Inject constructor() {

    @Inject
    lateinit var repos: ListApi

    fun loadMeetings(): Observable<ApiResponse<List<Meeting>>> {

        // Null entries are dropped before conversion.
        val realmResource = repos.getCategories()
                .map { it.filterNotNull().map { Meeting.CREATOR.convertFromRlm(it) } }
                .map { meetings -> ApiResponse(DataSource.DAO, meetings) }

        // A failed network load is emitted as an error response instead of terminating the stream
        val networkResource = repos.getOfficeList()
                .map {
                    val converter = Meeting.CREATOR
                    it.map { it -> converter.convertFromEntity(it)} }
                .map { meetings -> ApiResponse(DataSource.API, meetings) }
                .onErrorReturn { ApiResponse<List<Meeting>>(DataSource.API, isError = true) }

        // Emissions follow arrival, so DAO and API responses have no fixed order; a local-stream
        // error is not caught and ends the merged stream.
        return Observable.merge(realmResource, networkResource)
    }
}
