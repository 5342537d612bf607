/*
 * Manages saved clips for an office user through the clip API, paging results into domain SavedTO
 * objects and passing create, update and delete calls through unchanged.
 */
package app.group

import app.article.ListTOEntity as ListToEntity
import app.article.SavedTOEntity
import app.remote.api.ClipApi
import io.reactivex.Observable
import javax.inject.Inject
import jp.syvemex.app.domain.model.group.SavedTO

class SavedItemInteractor {

    @Inject
    lateinit var repos: ClipApi

    fun listSaved(officeUserId: String?, offset: Int, limit: Int)
            : Observable<List<SavedTO>>
        = repos.getClipPage(officeUserId, offset, limit)
        .map { this.toSavedList(it) }

    /**
     * Converts each entity in listTO in order, so an empty page yields an empty list.
     */
    private fun toSavedList(item: ListToEntity)
            = item.listTO.map(SavedTO.Companion::convertFromEntity)

    fun findById(id: String)
            = repos.deleteClip(id).map { it }

    fun insertEntity(entity: SavedTOEntity)
            = repos.createClip(entity).map { it }

    fun updateEntity(entity: SavedTOEntity)
            = repos.updateClip(entity).map { it }
}
