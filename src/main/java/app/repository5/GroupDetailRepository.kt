/*
 * Implements ShiftDetailApi by passing the request to
 * IdentificationCodeApi.fetchIdentificationCode and mapping each emitted response to its body().
 */
package app.repository5

import app.drug.entity.DrugSearchResult
import app.drugsearch.api.IdentificationCodeApi
import app.shift.api.ShiftDetailApi
import app.content.change.DrugDocumentRequest
import io.reactivex.Observable

class GroupDetailRepository : ShiftDetailApi {
    /**
     * 検索APIクラス
     */
    lateinit var api: IdentificationCodeApi

    /**
     * 団体検索条件で検索結果を取得
     * @param groupSearchConditionValue 団体検索条件
     * @return DrugSearchResult 検索結果
     */
    override fun fetchShiftDetail(groupSearchConditionValue: DrugDocumentRequest)
            : Observable<DrugSearchResult> {
        // api must be assigned first; an unset lateinit property throws
        // UninitializedPropertyAccessException.
        return api.fetchIdentificationCode(groupSearchConditionValue)
            .map { it.body() }
    }
}
