package app.drugsearch.network

import app.scan.ScanResponse
import app.upload.UploadRequest
import okhttp3.MultipartBody
import okhttp3.RequestBody
import io.reactivex.Observable

/**
 * Both calls return an Observable of ScanResponse; searchDrugs sends one image part plus four text
 * parts.
 */
interface DrugSearchService {
    fun searchDrugs(
        imageRequestParts1: MultipartBody.Part,
        codeOrName: RequestBody,
        date: RequestBody,
        district: RequestBody,
        restricted: RequestBody
    ): Observable<ScanResponse>

    fun fetchDrugDetail(uploadRequest: UploadRequest): Observable<ScanResponse>

}
