/*
 * Implements ShiftSummaryApi by forwarding each call to the NewDrugApi in api and mapping every
 * emitted response to its body().
 */
package app.repository5

import app.drug.entity.DrugPopupInfo
import app.drug.entity.NewDrugList
import app.drugsearch.api.NewDrugApi
import app.shift.api.ShiftSummaryApi
import app.content.change.PageQuery
import io.reactivex.Observable

class DrugSearchRepository : ShiftSummaryApi {

    /**
     * 新薬情報APIクラス
     */
    lateinit var api: NewDrugApi

    /**
     * ポップアップ用の新薬情報を取得
     */
    override fun getSummary(): Observable<DrugPopupInfo> {
        // api is lateinit, so calling this before it is assigned throws
        // UninitializedPropertyAccessException.
        return api.fetchPopupNewDrugs()
            .map { it.body() }
    }

    /**
     *　新薬情報を検索
     */
    override fun getShiftDetail(newDrugSearchCondition: PageQuery)
            : Observable<NewDrugList> {
        return api.fetchNewDrugList(newDrugSearchCondition)
            .map { it.body() }
    }

}
