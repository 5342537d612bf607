package app.remote

import app.search2.OfficeRecord
import w7.q_2

/**
 * The hospitals of a prefecture (LoadItemsRepositoryImpl; OfficeListFetcher calls it). Written
 * from its implementation.
 */
interface HospitalApi {
    fun getListHospital(prefecture: String?, flag: Boolean): q_2<List<OfficeRecord>>
}
