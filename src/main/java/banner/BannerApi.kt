/*
 * Retrofit service that lists image banners for an office as FileItem entries, returning the raw
 * Response inside an Observable.
 */
package banner

import app.model4.FileItem
import io.reactivex.Observable
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

interface BannerApi {
    @GET("am/list_image_banners")
    fun listImageBanners(@Query("officeId") officeId: String): Observable<Response<List<FileItem>?>>
}
