package app.remote

import app.search2.OfficeRecord
import io.reactivex.Observable

/**
 * All hospitals (LoadListRepositoryImpl; OfficeUseCase calls it). Written from its implementation.
 */
interface ItemListApi {
    fun fetchItems(): Observable<List<OfficeRecord>>
}
