/*
 * Fetches an item by id from the item service and converts each emitted entity into an AppVersion.
 */
package app.usecase2

import app.core.service.ItemService
import jp.syvemex.app.domain.model.AppVersion
import io.reactivex.Observable

class  ItemDetailFetcher {

    lateinit var repository: ItemService

    fun fetchItem(id: Int): Observable<AppVersion> =
        repository.fetchItemById(id).map { it -> AppVersion.convertFromEntity(it) }
}
