/*
 * Declares two drug search calls that each emit a ScanResponse: one sends an image part with an
 * isbn and optional language, id and device token bodies, the other sends an UploadRequest.
 */
package app.drugsearch.network

import app.scan.ScanResponse
import app.upload.UploadRequest
import okhttp3.MultipartBody
import okhttp3.RequestBody
import io.reactivex.Observable

interface DrugSearchService {
    fun searchDrugs(
        imageData: MultipartBody.Part,
        isbn: RequestBody,
        languageCode: RequestBody?,
        idToken: RequestBody?,
        deviceToken: RequestBody?
    ): Observable<ScanResponse>

    fun fetchDrugDetail(uploadRequest: UploadRequest): Observable<ScanResponse>

}
