package app.group

import app.remote.api.SettingsApi
import jp.syvemex.app.domain.model.Group
import w7.q_2

//グループを作成する
class GroupCreator {
    lateinit var repos: SettingsApi

    fun createOuterGroup(groupRequest: Group, businessServiceId: String?): q_2<String> {
        // businessServiceId must be non-null here even though the parameter type allows null.
        val entity = Group.CREATOR.convertToCreateOuterGroupEntity(groupRequest, businessServiceId!!)
        return repos
            .updateSetting(entity)
            .map<String> { it.groupId }
    }
}
