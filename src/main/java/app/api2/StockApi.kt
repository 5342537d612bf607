package app.api2

import app.model.DrugMeetingResponse
import app.model.DrugSelection
import io.reactivex.Observable

/**
 * StockAPI関数のインターフェース
 */
interface StockApi {
    /**
     * Stock取得
     * @return DrugSelection
     */
        fun getStock(id: String): Observable<DrugSelection>

    /**
     *  Stockサマリー取得
     * @return DrugSelection
     */
    fun getStockSummary(id: String): Observable<DrugSelection>

    /**
     * Stockページ取得
     *
     * @return DrugMeetingResponse
     */
    fun getStockPage(id: String,page: Int,size: Int): Observable<DrugMeetingResponse>

    /**
     * Stock検索
     * @return DrugMeetingResponse
     */
    fun searchStock(qString: String,page: Int,field: String,size: Int): Observable<DrugMeetingResponse>


}
