/*
 * Implements StockApi with two sources: network drug lookups through DrugApi and a local
 * ProductSearchRepository cache. searchStock writes unfiltered network pages into the cache with
 * running order numbers. getStockSummary and getStockPage read back from the cache without any
 * network call. Both lateinit fields must be set before any method runs.
 */
package app.inject.factories

import app.api.reception.DrugApi
import app.api2.StockApi
import app.model.Drug2
import app.model.DrugMeetingResponse
import app.model.DrugSelection
import app.repository.ProductSearchRepository
import kotlin.jvm.internal.Ref
import io.reactivex.Observable

class DrugMeetingRepository : StockApi {

    lateinit var api: DrugApi

    lateinit var dao: ProductSearchRepository

    /**
     * If the response has no body, map returns null and RxJava 2 turns that into an onError with
     * NullPointerException.
     */
    override fun getStock(drugId: String): Observable<DrugSelection> {
        return api.fetchDrug(drugId).map { it.body() }
    }

    override fun searchStock(
        name: String,
        page: Int,
        target: String,
        pageSize: Int
    ): Observable<DrugMeetingResponse> {
        // The mutable box lets the map lambda advance the counter across the list it numbers.
        var index = Ref.IntRef()
        // The first order number continues from earlier pages. For example, page 2 with pageSize
        // 20 starts at 40 and numbers that page 40 through 59.
        index.element = page * pageSize
        return api.searchDrugs(name, page, target, pageSize).map() {
            // only unfiltered results are cached; order numbers continue across pages
            if (name.isNullOrEmpty()) {
                val list = ArrayList<Drug2>()
                list.addAll(it.body()?.drugMeeting ?: ArrayList())
                // also hands the current value to orderNumber and only then increments, acting as
                // a post-increment.
                list.forEach { it.orderNumber = index.element.also { index.element += 1 } }
                dao.saveAll2(list)
            }
            it.body()
        }
    }

    override fun getStockSummary(prodName: String): Observable<DrugSelection> {
        // Built entirely from the cache. status is forced to true, even when getByProductName
        // finds nothing.
        val ds = DrugSelection()
        ds.status = true
        ds.drug = dao.getByProductName(prodName)
        return Observable.just(ds)
    }

    override fun getStockPage(keyword: String, page: Int, limit: Int): Observable<DrugMeetingResponse> {
        // A null page from the cache becomes an empty list, so the caller always gets a non-null
        // drugMeeting with status true.
        val result = DrugMeetingResponse().apply {
            status = true
            drugMeeting = ArrayList()
            drugMeeting?.let { list ->
                list.addAll(dao.searchPage(keyword, page, limit) ?: emptyList())
            }
        }
        return Observable.just(result)
    }
}
