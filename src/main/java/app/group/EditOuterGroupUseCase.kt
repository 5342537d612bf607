/*
 * Saves an edited group by converting the Group and its id into an entity and passing it to
 * saveSetting.
 */
package app.group

import app.model.EmptyResult
import app.remote.api.SettingsApi
import jp.syvemex.app.domain.model.Group
import io.reactivex.Observable

internal class EditOuterGroupUseCase {

    lateinit var repos: SettingsApi

    /**
     * Update a [Group] with the [groupRequest] and [groupId] contains.
     */
    fun editOuterGroup(groupRequest: Group, groupId: String?): Observable<EmptyResult> {
        // A null groupId throws here, before saveSetting is called.
        val groupEntity = Group.convertToEditOuterGroupEntity(groupRequest, groupId!!)
        return repos.saveSetting(groupEntity)
    }
}
