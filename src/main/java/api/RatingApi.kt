/*
 * Retrofit service for ratings. It sends visitor and web meeting ratings, checks whether rating
 * should be shown for a date, and reads rating items, visitor history and paged rating lists.
 */
package api

import app.meeting.dto.DisplaySetting
import app.meeting.dto.ItemListResponse
import app.meeting.dto.MeetingRating
import app.meeting.dto.MeetingVisitorEntity
import app.meeting.dto.RatingList
import app.meeting.dto.VisitorHistoriesResponse
import io.reactivex.Observable
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PUT
import retrofit2.http.Query

interface RatingApi {
    @PUT("pr/meeting/rating_visitor")
    fun putRating(@Body rating: RatingList): Observable<Response<Unit>>

    /**
     * With encoded = false, Retrofit URL-encodes the date value before placing it in the query.
     */
    @GET("pr/meeting/check_display_rating")
    fun checkDisplayRating(@Query(encoded = false, value = "date") date: String): Observable<Response<DisplaySetting?>>

    @GET("pr/meeting/get_all_propriety_details")
    fun getAllProprietyDetails(): Observable<Response<ItemListResponse>>

    /**
     * Unlike the other calls, this returns the body directly rather than a Response. The RxJava
     * adapter therefore delivers a non-2xx reply to the subscriber as an error, with no Response
     * to inspect. The path matches MeetingListApi.getVisitorHistoryDetails without the v2 prefix.
     */
    @GET("pr/meeting/get_visitor_history_details")
    fun getVisitorHistoryDetail(@Query("id") id: String): Observable<MeetingVisitorEntity>

    @PUT("wm/rating_web_meeting")
    fun rateWebMeeting(@Body rating: MeetingRating): Observable<Response<Unit>>

    /**
     * Same path as putRating, read with GET and paged by page and size.
     */
    @GET("pr/meeting/rating_visitor")
    fun listVisitorRatings(
        @Query("date") date: String,
        @Query("page") page: Int,
        @Query("size") size: Int,
    ): Observable<Response<VisitorHistoriesResponse>>

    /**
     * Returns MeetingVisitorEntity like getVisitorHistoryDetail, but wrapped in a Response so the
     * status stays visible.
     */
    @GET("wm/rating_web_meeting")
    fun getWebMeetingRating(@Query("webMeetingId") webMeetingId: String): Observable<Response<MeetingVisitorEntity>>
}
