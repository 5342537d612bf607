package app.repository5

import app.drug.search2.AnalyticsBody
import app.drug.entity.DrugDetailResult
import app.drugsearch.api.DrugSearchApi
import app.model.entity.AttachmentDrugItem
import app.shift.api.ShiftRemoteApi
import app.content.change.DrugDocumentRequest
import io.reactivex.Observable

/**
 * Every method here forwards to a different endpoint on `api` and emits only the response body.
 * `api` must be assigned before first use.
 */
class MaintenanceRepository : ShiftRemoteApi {
    /**
     * 検索APIクラス
     */
    lateinit var api: DrugSearchApi

    /**
     * 条件から詳細を検索
     * @param condition 検索条件
     * @return DrugDetailResult 検索結果
     */
    override fun fetchShiftList(condition: DrugDocumentRequest?): Observable<DrugDetailResult> {
        // A null condition throws here: the request body cannot be null.
        return api.fetchDrugDetail(condition!!)
            .map { it.body() }
    }

    /**
     * 検索条件から詳細を検索
     * @param condition 検索条件
     * @return DrugDetailResult 検索結果
     */
    override fun fetchDayOffs(condition: DrugDocumentRequest?): Observable<DrugDetailResult> {
        // The paging search; a null condition throws here, as the request body cannot be null.
        return api.pagingDrugSearch(condition!!)
            .map { it.body() }
    }

    /**
     * 条件から詳細を検索
     * @param condition 検索条件
     * @return DrugDetailResult 検索結果
     */
    override fun fetchOffWorkItems(condition: DrugDocumentRequest?): Observable<DrugDetailResult> {
        return api.fetchNonOriginalDrugs(condition!!)
            .map { it.body() }
    }

    /**
     * 分析情報を送信する
     * @param analytics 分析情報
     * @return Void 送信結果
     */
    override fun submitShiftRequest(analytics: AnalyticsBody): Observable<Void> {
        // The body of a void response carries no data, so no value is emitted and subscribers should
        // rely on completion or error.
        return api.sendAnalytics(analytics)
            .flatMap { Observable.empty<Void>() }
    }

    /**
     * Fetch a list of suggestions for the given name
     * @param name Name to search for
     * @return List<AttachmentDrugItem>
     */
    override fun fetchMemos(name :String)
            : Observable<List<AttachmentDrugItem>> {
        // The name is sent unchanged, so an empty string is forwarded as is.
        return api.suggestText(name)
            .map { it.body() }
    }
}
