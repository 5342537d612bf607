/*
 * Loads the field list from WLFieldApi.getFields and wraps it in an ApiResponse tagged
 * DataSource.API. onErrorReturn turns any failure into a response with null data and a true flag.
 */
package app.data

import android.content.Context
import app.data.source2.WLFieldApi
import io.reactivex.Observable
import javax.inject.Inject
import jp.syvemex.app.domain.model.ApiResponse
import jp.syvemex.app.domain.model.DataSource
import jp.syvemex.app.presentation.model.WLField
import java.util.ArrayList

class WLFieldLoader @Inject constructor() {

    @Inject
    lateinit var repos: WLFieldApi

    @Inject
    lateinit var context: Context

    fun loadFields(): Observable<ApiResponse<ArrayList<WLField>>> {
        return repos.getFields()
            .map { mapResponse(it) }
            .map { wrapResponse(it) }
            .onErrorReturn { errorResult(it) }
    }

    /**
     * Passes the received list through as the same instance, so later changes to it are seen by
     * anything else that holds that list.
     */
    private fun mapResponse(response: ArrayList<WLField>): ArrayList<WLField> {
        return response
    }

    private fun wrapResponse(response: ArrayList<WLField>): ApiResponse<ArrayList<WLField>> {
        val dataSource = DataSource.API
        return ApiResponse<ArrayList<WLField>>(dataSource, response)
    }

    private fun errorResult(it: Throwable): ApiResponse<ArrayList<WLField>> {
        val dataSource = DataSource.API
        return ApiResponse<ArrayList<WLField>>(dataSource, null, true)
    }
}
