/*
 * Service info and news endpoints: a paged info list, top news and modal news, and marking info or
 * modals read. Two of the read calls share one path and differ only in body type.
 */
package api3

import app.meeting.request.InfoIdsRequestReadAll as InfoIdsReadAllRequest
import app.meeting.request.InfoIdsRequest
import app.meeting4.AnnouncementCard
import app.meeting4.NoticeMessage
import app.search2.NoticeStatus as TopNewsStatus
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PUT
import retrofit2.http.Query
import io.reactivex.Observable

interface ServiceInfoApi {
    /**
     * Marks the entries named in the id request as read.
     */
    @PUT("dr/common/calmelio_info/read")
    fun markServiceInfoRead(@Body body: InfoIdsRequest): Observable<Response<Void?>>

    /**
     * Same PUT path as above, but with the read-all body, so one call covers every entry that body
     * describes.
     */
    @PUT("dr/common/calmelio_info/read")
    fun markServiceInfoReadBulk(@Body body: InfoIdsReadAllRequest): Observable<Response<Void?>>

    @GET("dr/common/top/modal/news")
    fun getTopModalNews(): Observable<Response<AnnouncementCard>>

    /**
     * Pages with offset and limit instead of page numbers. For example, offset 20 with limit 10
     * asks for entries 21 to 30.
     */
    @GET("dr/common/calmelio_info_list")
    fun listServiceInfo(
        @Query("offset") offset: Int,
        @Query("limit") limit: Int
    ): Observable<Response<List<NoticeMessage>>>

    @PUT("dr/common/modal/read")
    fun markModalRead(@Body body: InfoIdsReadAllRequest): Observable<Response<Void?>>

    @GET("dr/common/top/news")
    fun getTopNews(): Observable<Response<TopNewsStatus>>
}
