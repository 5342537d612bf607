/*
 * Loads GroupChat items from ScheduleSource and converts each one into a Group, keeping their
 * order.
 */
package app.calendar3

import app.meeting4.GroupChat
import calendar.ScheduleSource
import javax.inject.Inject
import jp.syvemex.app.domain.model.Group
import io.reactivex.Observable

class GroupLoader {
    @Inject
    lateinit var innerGroupRepos: ScheduleSource

    fun loadGroups(): Observable<List<Group>> {
        return innerGroupRepos.getSchedules()
            .map(object : Function1<List<GroupChat>, List<Group>> {
                override fun invoke(data: List<GroupChat>): List<Group> {
                    return data.toGroups()
                }
            })
    }


    /**
     * As a member extension, this can only be called where a GroupLoader is in scope; an empty
     * list maps to an empty list.
     */
    internal fun List<GroupChat>.toGroups(): List<Group> =
        this.map {
            Group.CREATOR.convertFromEntity(it)
        }
}
