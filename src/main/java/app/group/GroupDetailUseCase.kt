package app.group

import app.remote.api.SettingsApi
import jp.syvemex.app.domain.model.Group
import w7.q_2

class GroupDetailUseCase {
    lateinit var repos: SettingsApi


    fun getGroup(groupId: String): q_2<Group> {
        // Each settings detail is turned into a Group through its CREATOR.
        return repos.getSettingDetail(groupId).map { Group.CREATOR.convertFromEntity(it) }
    }
}
