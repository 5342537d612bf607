/*
 * Serves drug data over DrugApi for PairApi. getPair returns the drugs in charge for an office and
 * user. getRecords returns one page of drugs by name initial and an optional gsPrice. Both unwrap
 * the response body.
 */
package app.meeting.repository2

import api.DrugApi
import app.data.source2.PairApi
import app.meeting.dto.DrugInChargeListResponse
import app.meeting.dto.SelectableNameItem
import io.reactivex.Observable

class ProductRepository : PairApi {

    lateinit var api: DrugApi

    override fun getPair(officeId: String, userId: String): Observable<DrugInChargeListResponse> {
                    return api.getDrugsInCharge(officeId, userId).map {
                        it.body()
                    }
                }


    override fun getRecords(productNameInitial: String, gsPrice: String?, page: Int, pageSize: Int): Observable<List<SelectableNameItem>> =
            api.listDrugs(productNameInitial, gsPrice, page, pageSize).map {
                return@map it.body()
            }
}
