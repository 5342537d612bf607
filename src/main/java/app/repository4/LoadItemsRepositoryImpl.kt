/*
 * Requests hospitals for a prefecture, which may be null, and a flag, emitting each response body
 * as a list of OfficeRecord.
 */
package app.repository4

import app.remote.HospitalApi
import app.search2.OfficeRecord
import api2.HospitalSearchApi
import io.reactivex.Observable

class LoadItemsRepositoryImpl : HospitalApi {
    lateinit var api: HospitalSearchApi
    override fun getListHospital(prefecture: String?, flag: Boolean): Observable<List<OfficeRecord>> = api.getHospitalsByPrefecture(prefecture, flag)
            .map { it.body() as List<OfficeRecord>? }
}
