/*
 * Exposes four StockApi queries as Observables and converts their API entities into domain Drug
 * and DrugMeeting objects through each type's CREATOR.convertFromEntity. The code and name lookups
 * return one Drug per emission, and the two paged searches return lists. The StockApi field is
 * injected, so it must be set before any method runs or the lateinit access throws.
 */
package app.di.factory

import app.api2.StockApi
import app.model.DrugMeetingResponse
import app.model.DrugSelection
import javax.inject.Inject
import jp.syvemex.app.domain.model.reception.Drug
import jp.syvemex.app.domain.model.reception.DrugMeeting
import io.reactivex.Observable

class DrugSearchRepository {

    @Inject
    lateinit var repos: StockApi

    fun findDrugByCode(code: String): Observable<Drug> =
        repos.getStock(code).map { toDrug(it) }

    fun findDrugByName(name: String): Observable<Drug> =
        repos.getStockSummary(name).map { toDrugFromCache(it) }

    /**
     * The offset and limit values pass to getStockPage unchanged, so any paging rules belong to
     * StockApi.
     */
    fun searchDrugMeetings(keyword: String, offset: Int, limit: Int): Observable<List<DrugMeeting>> =
        repos.getStockPage(keyword, offset, limit).map {
            toDrugMeetings(
                it
            )
        }

    fun searchDrugMeetingsFiltered(
        keyword: String,
        offset: Int,
        filter: String,
        limit: Int
    ): Observable<List<DrugMeeting>> =
        repos.searchStock(keyword, offset, filter, limit)
            .map { toDrugMeetingsFromCache(it) }

    companion object {
        private fun toDrug(data: DrugSelection): Drug = Drug.CREATOR.convertFromEntity(data)

        private fun toDrugFromCache(data: DrugSelection): Drug =
            Drug.CREATOR.convertFromEntity(data)

        /**
         * A null drugMeeting gives an empty list rather than null, so subscribers never have to
         * null-check the emitted list.
         */
        private fun toDrugMeetings(data: DrugMeetingResponse) =
            ArrayList<DrugMeeting>().apply {
                data.drugMeeting?.forEach {
                    add(DrugMeeting.CREATOR.convertFromEntity(it))
                }
            }

        private fun toDrugMeetingsFromCache(data: DrugMeetingResponse) =
            ArrayList<DrugMeeting>().apply {
                data.drugMeeting?.forEach {
                    add(DrugMeeting.CREATOR.convertFromEntity(it))
                }
            }
    }
}
