/*
 * Fetches the QRMedicalOfficeUser items for one office id through CatalogService and wraps them in
 * an ApiResponse marked as coming from the API. repos is lateinit, so it must be assigned before
 * fetchOffices runs.
 */
package office

import android.content.Context
import jp.syvemex.app.domain.model.ApiResponse
import jp.syvemex.app.domain.model.DataSource
import app.response.ListQRMedicalOfficeUserResponse
import app.response.QRMedicalOfficeUser
import app.core.service.CatalogService
import io.reactivex.Observable

class OfficeSearch {
    lateinit var repos: CatalogService
    lateinit var context: Context

    fun fetchOffices(officeId: String): Observable<ApiResponse<List<QRMedicalOfficeUser>>> {
        // A response with null items becomes an empty list and still counts as a success. Any
        // error becomes an ApiResponse with null data and the error flag set, in place of an
        // onError signal.
        return repos.fetchDetail(officeId)
            .map { response -> extractOffices(response).orEmpty() }
            .map { apiData -> wrapSuccess(apiData) }
            .onErrorReturn { error -> wrapError(error) }
    }

    companion object {
        private fun extractOffices(response: ListQRMedicalOfficeUserResponse): List<QRMedicalOfficeUser>? =
            response.items?.toList()

        private fun wrapSuccess(list: List<QRMedicalOfficeUser>) =
            ApiResponse(DataSource.API, list)

        private fun wrapError(it: Throwable): ApiResponse<List<QRMedicalOfficeUser>> =
            ApiResponse(DataSource.API, null, true)
    }
}
