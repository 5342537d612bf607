/*
 * Retrofit interface that fetches and deletes calendar events by id, with one path segment per
 * event kind: staff, meeting, group, visit, external, holiday and society. Each GET decodes into a
 * different entity type, so the caller must pick the method that matches the event's kind. Deletes
 * exist only for meeting, visit, group and staff events, take a deleteOtherRepeats flag and return
 * an ApiResult.
 */
package app.calendar.api

import common.ApiResult
import jp.syvemex.app.data.repository.api.entity.calendar.EmptyEntity
import jp.syvemex.app.data.repository.api.entity.calendar.EventInfo
import jp.syvemex.app.data.repository.api.entity.calendar.MemoPlace
import jp.syvemex.app.data.repository.api.entity.calendar.PlaceMemo
import jp.syvemex.app.data.repository.api.entity.calendar.ScheduleDetail
import jp.syvemex.app.data.repository.api.entity.calendar.ScheduleEntity
import jp.syvemex.app.data.repository.api.entity.calendar.ScheduleSummary
import jp.syvemex.app.data.repository.api.entity.calendar.TimeBlockEntity
import retrofit2.Response
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query
import io.reactivex.Observable

interface EventApi {
    @GET("dr/calendar/event/staff/{id}")
    fun getStaffEvent(
        @Path("id") id: String
    ): Observable<Response<ScheduleEntity?>>

    /**
     * A null deleteOtherRepeats is left out of the query string.
     */
    @DELETE("dr/calendar/event/meeting/{id}")
    fun deleteMeetingEvent(
        @Path("id") id: String,
        @Query("deleteOtherRepeats") deleteOtherRepeats: Boolean?
    ): Observable<Response<ApiResult>>

    @GET("dr/calendar/event/group/{id}")
    fun getGroupEvent(
        @Path("id") id: String
    ): Observable<Response<ScheduleDetail?>>

    @GET("dr/calendar/event/meeting/{id}")
    fun getMeetingEvent(
        @Path("id") id: String
    ): Observable<Response<TimeBlockEntity?>>

    /**
     * Unlike the other deletes, this flag is non-null and defaults to false. When a Kotlin caller
     * omits it, false is still sent in the query rather than being left out.
     */
    @DELETE("dr/calendar/event/visit/{id}")
    fun deleteVisitEvent(
        @Path("id") id: String,
        @Query("deleteOtherRepeats") deleteOtherRepeats: Boolean = false
    ): Observable<Response<ApiResult>>

    @GET("dr/calendar/event/external/{id}")
    fun getExternalEvent(
        @Path("id") id: String
    ): Observable<Response<MemoPlace?>>

    /**
     * The body is decoded as an EmptyEntity.
     */
    @GET("dr/calendar/event/holiday/{id}")
    fun getHolidayEvent(
        @Path("id") id: String
    ): Observable<Response<EmptyEntity?>>

    @GET("dr/calendar/event/visit/{id}")
    fun getVisitEvent(
        @Path("id") id: String
    ): Observable<Response<EventInfo?>>

    @DELETE("dr/calendar/event/group/{id}")
    fun deleteGroupEvent(
        @Path("id") id: String,
        @Query("deleteOtherRepeats") deleteOtherRepeats: Boolean?
    ): Observable<Response<ApiResult>>

    @DELETE("dr/calendar/event/staff/{id}")
    fun deleteStaffEvent(
        @Path("id") id: String,
        @Query("deleteOtherRepeats") deleteOtherRepeats: Boolean?
    ): Observable<Response<ApiResult>>

    /**
     * Same path as getVisitEvent, but the body is decoded into ScheduleSummary instead of
     * EventInfo; each call makes its own request.
     */
    @GET("dr/calendar/event/visit/{id}")
    fun getVisitEventSummary(
        @Path("id") id: String
    ): Observable<Response<ScheduleSummary?>>

    @GET("dr/calendar/event/society/{id}")
    fun getSocietyEvent(
        @Path("id") id: String
    ): Observable<Response<PlaceMemo?>>
}
