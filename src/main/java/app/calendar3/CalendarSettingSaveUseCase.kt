package app.calendar3

import app.core.service.AccountService
import app.meeting4.GroupHierarchy
import jp.syvemex.app.domain.model.CalendarSettingGroups
import tb.EmptyResult
import io.reactivex.Observable

/**
 * Case summary:
 * - Receive CalendarSettingGroups object
 * - Convert to GroupHierarchy object
 * - Call api to save checkbox to backend
 */
class CalendarSettingSaveUseCase {

    /**
     * repos
     *
     * Repositories of the case
     */
    lateinit var repos: AccountService

    /**
     * saveCalendarSetting
     *
     * Save calendar setting checkbox
     *
     * @param setting the inner and outer group settings
     * @return the save result
     */
    fun saveCalendarSetting(setting: CalendarSettingGroups): Observable<EmptyResult> {
        // Both lists are always set, even when empty, so the request carries empty lists rather
        // than nulls.
        val data = GroupHierarchy().apply {
            this.listInnerGroup = ArrayList()
            setting.listInnerGroup.forEach {
                // Each inner group is converted in order; the list was just created, so the safe
                // call always adds.
                this.listInnerGroup?.add(it.convertToEntity())
            }
            this.listOuterGroup = ArrayList()
            setting.listOuterGroup.forEach {
                // Outer groups are converted the same way and kept separate from inner ones.
                this.listOuterGroup?.add(it.convertToEntity())
            }
        }
        return repos.updateAccountInfo(data)
    }

}
