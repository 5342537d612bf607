package app.remote

import app.search2.OfficeRecord
import io.reactivex.Observable

/**
 * The hospitals of a prefecture (LoadItemsRepositoryImpl; OfficeListFetcher calls it). Written
 * from its implementation.
 */
interface HospitalApi {
    fun getListHospital(prefecture: String?, flag: Boolean): Observable<List<OfficeRecord>>
}
