/*
 * Searches medical offices through CatalogService and wraps the result in an ApiResponse marked as
 * coming from the API. repos is lateinit, so it must be assigned before searchMedicalOffices runs.
 * context is not read here.
 */
package office

import android.content.Context
import jp.syvemex.app.domain.model.ApiResponse
import jp.syvemex.app.domain.model.DataSource
import app.response.ListQRMedicalOfficeResponse
import app.response.QRMedicalOffice
import app.core.service.CatalogService
import io.reactivex.Observable

class MedicalOfficeSearch {
    lateinit var repos: CatalogService
    lateinit var context: Context

    fun searchMedicalOffices(
        keyword: String,
        offset: Int,
        limit: Int,
        trial: String?
    ): Observable<ApiResponse<List<QRMedicalOffice>>> {
        // The keyword is trimmed first, so " clinic " is sent as "clinic". Any error in the stream
        // becomes an ApiResponse with null data and the error flag set, so subscribers never
        // receive onError.
        return repos.searchItems(keyword.trim(), offset, limit, trial)
            .map { response -> extractMedicalOffices(response) }
            .map { apiData -> wrapSuccess(apiData) }
            .onErrorReturn { error -> wrapError(error) }
    }

    companion object {
        private fun extractMedicalOffices(response: ListQRMedicalOfficeResponse): List<QRMedicalOffice>? =
            response.medicalOffices?.toList()

        private fun wrapSuccess(list: List<QRMedicalOffice>) =
            ApiResponse(DataSource.API, list)

        private fun wrapError(it: Throwable): ApiResponse<List<QRMedicalOffice>> =
            ApiResponse(DataSource.API, null, true)
    }
}
