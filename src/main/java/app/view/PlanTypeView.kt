/*
 * Item view bound to CalendarSettingGroups that also receives a year, month and day.
 */
package app.view

import callback.ItemView
import jp.syvemex.app.domain.model.CalendarSettingGroups

interface PlanTypeView : ItemView<CalendarSettingGroups>{
    fun setPlanDate(year: Int, month: Int, day: Int)

}
