/*
 * Sends a calendar event to WLFieldApi.updateField and turns the outcome into an ApiResponse
 * tagged DataSource.API. A success wraps the returned EmptyResult. Any error is replaced by a
 * response with null data and true as the third argument, so subscribers get a value instead of
 * onError.
 */
package app.data

import android.content.Context
import app.data.source2.WLFieldApi
import app.model2.CalendarEvent
import app.result.EmptyResult
import io.reactivex.Observable
import javax.inject.Inject
import jp.syvemex.app.domain.model.ApiResponse
import jp.syvemex.app.domain.model.DataSource

class EventCalendarFetcher @Inject constructor() {
    /**
     * Both injected fields must be set by the injector before any fetch is called, or Kotlin
     * throws on first access.
     */
    @Inject
    lateinit var repos: WLFieldApi

    @Inject
    lateinit var context: Context

    fun fetchEventCalendar(eventCalendar: CalendarEvent): Observable<ApiResponse<EmptyResult>> {
        return repos.updateField(eventCalendar)
                .map{wrapCalendar(it)}
                .onErrorReturn{ calendarError(it)}

    }

    private fun wrapCalendar(response: EmptyResult) : ApiResponse<EmptyResult> {
        val dataSource = DataSource.API
        return ApiResponse<EmptyResult>(dataSource, response)
    }

    private fun calendarError(error: Throwable) : ApiResponse<EmptyResult> {
        val dataSource = DataSource.API
        return ApiResponse<EmptyResult>(dataSource, null, true)
    }
}
