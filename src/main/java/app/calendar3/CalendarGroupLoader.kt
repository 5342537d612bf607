/*
 * Loads the account's group hierarchy from the injected AccountService and turns it into
 * CalendarSettingGroups. loadCalendarGroup maps each emitted GroupHierarchy through convertToList.
 * convertToList converts the inner and outer entity lists one item at a time with
 * CalendarSetting.CREATOR. repos must be injected before loadCalendarGroup is called, or the
 * lateinit access throws.
 */
package app.calendar3

import app.core.service.AccountService
import app.meeting4.GroupHierarchy
import javax.inject.Inject
import jp.syvemex.app.domain.model.CalendarSetting
import jp.syvemex.app.domain.model.CalendarSettingGroups
import io.reactivex.Observable

class CalendarGroupLoader {
    @Inject
    lateinit var repos: AccountService

    fun loadCalendarGroup(): Observable<CalendarSettingGroups> {
        return repos.fetchAccountInfo()
            .map(object : Function1<GroupHierarchy, CalendarSettingGroups> {
                override fun invoke(data: GroupHierarchy): CalendarSettingGroups {
                    return data.convertToList()
                }
            })
    }
}

internal fun GroupHierarchy.convertToList(): CalendarSettingGroups {
    val calendarGroups = CalendarSettingGroups()
    val listInnerGroup = ArrayList<CalendarSetting>()
    // A null inner list on the hierarchy gives an empty, non-null list on the result, and the
    // outer list below is handled the same way.
    this.listInnerGroup?.let {
        for (calendarSetting in it) {
            listInnerGroup.add(CalendarSetting.CREATOR.convertFromEntity(calendarSetting))
        }
    }
    calendarGroups.listInnerGroup = listInnerGroup

    val listOuterGroup = ArrayList<CalendarSetting>()
    this.listOuterGroup?.let {
        for (calendarSetting in it) {
            listOuterGroup.add(CalendarSetting.CREATOR.convertFromEntity(calendarSetting))
        }
    }
    calendarGroups.listOuterGroup = listOuterGroup

    // Both lists keep the order of their source lists.
    return calendarGroups
}
