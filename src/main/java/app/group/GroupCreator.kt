/*
 * Creates an outer group by turning a Group request into a create entity and sending it through
 * updateSetting, emitting the new group id.
 */
package app.group

import app.remote.api.SettingsApi
import jp.syvemex.app.domain.model.Group
import io.reactivex.Observable

//グループを作成する
class GroupCreator {
    lateinit var repos: SettingsApi

    fun createOuterGroup(groupRequest: Group, businessServiceId: String?): Observable<String> {
        // businessServiceId is required here; null throws NullPointerException.
        val entity = Group.CREATOR.convertToCreateOuterGroupEntity(groupRequest, businessServiceId!!)
        return repos
            .updateSetting(entity)
            .map<String> { it.groupId }
    }
}
