package selronia

import app.slides.GoogleSlidesResponse
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query
import io.reactivex.Observable

interface SlideListService {

    /**
     * Paged list request with sort key and order; the reply is wrapped in Observable rather than returned
     * directly.
     */
    @GET("pr/cm/slide/list")
    fun fetchSlideList(@Query("page") page: Int,@Query("size") size:Int,@Query("sort") sort: String,@Query("order") order: Int): Observable<Response<GoogleSlidesResponse>>


}
