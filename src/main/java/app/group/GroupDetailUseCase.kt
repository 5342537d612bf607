/*
 * Fetches a group's setting detail by id and converts each emitted entity into a Group.
 */
package app.group

import app.remote.api.SettingsApi
import jp.syvemex.app.domain.model.Group
import io.reactivex.Observable

class GroupDetailUseCase {
    lateinit var repos: SettingsApi


    fun getGroup(groupId: String): Observable<Group> {
        return repos.getSettingDetail(groupId).map { Group.CREATOR.convertFromEntity(it) }
    }
}
