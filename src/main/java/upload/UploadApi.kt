/*
 * Declares a single multipart Retrofit POST that uploads one file part with its paths and optional
 * office user, group and chat room ids, returning a ScanResponse.
 */
package upload

import app.scan.ScanResponse
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.Response
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import io.reactivex.Observable

interface UploadApi {
    @Multipart
    @POST("v1/upload")
    fun uploadFiles(
        @Part firFile: MultipartBody.Part,
        @Part("firPaths") firPaths: RequestBody,
        @Part("officeUserId") officeUserId: RequestBody?,
        @Part("groupId") groupId: RequestBody?,
        @Part("chatRoomId") chatRoomId: RequestBody?
    ): Observable<Response<ScanResponse>>
}
