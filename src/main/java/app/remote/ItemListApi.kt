package app.remote

import app.search2.OfficeRecord
import w7.q_2

/**
 * All hospitals (LoadListRepositoryImpl; OfficeUseCase calls it). Written from its implementation.
 */
interface ItemListApi {
    fun fetchItems(): q_2<List<OfficeRecord>>
}
