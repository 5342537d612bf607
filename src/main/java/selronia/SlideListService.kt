package selronia

import app.slides.GoogleSlidesResponse
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query
import w7.q_2

interface SlideListService {

    /**
     * Paged list request with sort key and order; the reply is wrapped in q_2 rather than returned
     * directly.
     */
    @GET("pr/cm/slide/list")
    fun fetchSlideList(@Query("page") page: Int,@Query("size") size:Int,@Query("sort") sort: String,@Query("order") order: Int): q_2<Response<GoogleSlidesResponse>>


}
