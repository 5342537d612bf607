package app.calendar3

import app.meeting4.GroupChat
import calendar.ScheduleListCache
import jp.syvemex.app.domain.model.Group
import w7.q_2

class GroupListUseCase {

    lateinit var outerGroupRepos: ScheduleListCache

    fun fetchGroups(): q_2<List<Group>> {
        return outerGroupRepos.getCachedSchedules()
                .map { it.toGroupList() }
    }

    private fun List<GroupChat>.toGroupList(): List<Group> {
        // One Group per entry, in the cached order.
        return map(Group.CREATOR::convertFromEntity)
    }

}
