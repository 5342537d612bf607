/*
 * Answers DrugSearchService calls by uploading a file part and its request bodies through
 * uploadFileApi, then mapping each response to a ScanResponse. A response without a body becomes a
 * ScanResponse with isSuccess set to false. uploadFileApi must be assigned before either method is
 * called, or the access throws UninitializedPropertyAccessException.
 */
package app.upload2

import app.drugsearch.network.DrugSearchService
import app.scan.ScanResponse
import app.upload.UploadRequest
import okhttp3.RequestBody
import okhttp3.MultipartBody
import upload.UploadApi
import io.reactivex.Observable

class GEntity
    : DrugSearchService {


    lateinit var uploadFileApi: UploadApi


    // Here a null result of it.body() is replaced by a response with success false.
    override fun searchDrugs(file: MultipartBody.Part, firPaths: RequestBody, officeUserId: RequestBody?, groupId: RequestBody?, chatRoomId: RequestBody?): Observable<ScanResponse>
        = uploadFileApi.uploadFiles(file, firPaths, officeUserId, groupId, chatRoomId).map { it.body() ?: ScanResponse().apply { isSuccess = false } }

    override fun fetchDrugDetail(uploadAttachmentData: UploadRequest): Observable<ScanResponse>
            = uploadFileApi.uploadFiles(uploadAttachmentData.file,
        uploadAttachmentData.firPaths,uploadAttachmentData.officeUserId,uploadAttachmentData.groupId,uploadAttachmentData.chatRoomId).map {
        var s = it.body()
        if(s == null){
            s  = ScanResponse()
            s.isSuccess = false
        }
        s
    }.onErrorReturn {
        ScanResponse().apply { isSuccess = false }
    }
}
