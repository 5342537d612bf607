/*
 * Requests the office list from the api and emits each response body as a list of OfficeRecord.
 */
package app.repository4

import api2.HospitalApi
import app.remote.ItemListApi
import app.search2.OfficeRecord
import io.reactivex.Observable

class LoadListRepositoryImpl : ItemListApi {

    lateinit var api: HospitalApi

    override fun fetchItems(): Observable<List<OfficeRecord>> = api.getOffices()
            .map { it.body() as List<OfficeRecord>? }

}
