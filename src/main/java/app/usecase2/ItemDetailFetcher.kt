package app.usecase2

import app.core.service.ItemService
import jp.syvemex.app.domain.model.AppVersion
import w7.q_2

class  ItemDetailFetcher {

    lateinit var repository: ItemService

    /**
     * Maps the item with the given id to an AppVersion; errors from the service pass through
     * unchanged.
     */
    fun fetchItem(id: Int): q_2<AppVersion> =
        repository.fetchItemById(id).map { it -> AppVersion.convertFromEntity(it) }
}
