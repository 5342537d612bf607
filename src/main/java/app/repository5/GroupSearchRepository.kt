/*
 * Implements OffWorkListApi by forwarding the request to CompanyNamesApi.fetchCompanyNames and
 * mapping each emitted response to its body(), a NameEntry list.
 */
package app.repository5

import app.drugsearch.api.CompanyNamesApi
import app.model.entity.NameEntry
import app.shift.api.OffWorkListApi
import app.content.change.DrugDocumentRequest
import io.reactivex.Observable

class GroupSearchRepository :
    OffWorkListApi {

    /**
     * 検索APIクラス
     */
    lateinit var api: CompanyNamesApi

    /**
     * グループ検索条件で一覧を取得
     * @param groupSearchConditionValue グループ検索条件
     * @return 取得結果のリスト
     */
    override fun fetchOffWorkList(groupSearchConditionValue: DrugDocumentRequest):
            Observable<List<NameEntry>> {
        // api is lateinit and must be set before this call.
        return api.fetchCompanyNames(groupSearchConditionValue)
            .map { it.body() }
    }
}
