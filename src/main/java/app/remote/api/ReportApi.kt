/*
 * Declares a report submit and a report read, both keyed by an id and both using the TempGroupPost
 * type.
 */
package app.remote.api

import app.article.TempGroupPost
import app.core.service.ConnectivityService
import io.reactivex.Observable
import app.result.EmptyResult

/**
 * 報告API
 */
interface ReportApi : ConnectivityService {
    fun submitReport(id: String, data: TempGroupPost): Observable<EmptyResult>
    fun getReport(id: String): Observable<TempGroupPost>
}
