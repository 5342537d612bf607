/*
 * Item view bound to a list of CalendarSetting values, adding no members.
 */
package app.view

import callback.ItemView
import jp.syvemex.app.domain.model.CalendarSetting

interface CalendarSettingsListView : ItemView<List<CalendarSetting>>
