/*
 * Reads the cached GroupChat list from ScheduleListCache and maps each element, in order, to a
 * Group via Group.CREATOR.convertFromEntity; outerGroupRepos must be assigned before fetchGroups
 * runs.
 */
package app.calendar3

import app.meeting4.GroupChat
import calendar.ScheduleListCache
import jp.syvemex.app.domain.model.Group
import io.reactivex.Observable

class GroupListUseCase {

    lateinit var outerGroupRepos: ScheduleListCache

    fun fetchGroups(): Observable<List<Group>> {
        return outerGroupRepos.getCachedSchedules()
                .map { it.toGroupList() }
    }

    private fun List<GroupChat>.toGroupList(): List<Group> {
        return map(Group.CREATOR::convertFromEntity)
    }

}
