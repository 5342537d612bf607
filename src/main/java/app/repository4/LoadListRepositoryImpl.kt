package app.repository4

import api2.HospitalApi
import app.remote.ItemListApi
import app.search2.OfficeRecord
import w7.q_2

class LoadListRepositoryImpl : ItemListApi {

    lateinit var api: HospitalApi

    override fun fetchItems(): q_2<List<OfficeRecord>> = api.getOffices()
            .map { it.body() as List<OfficeRecord>? }

}
