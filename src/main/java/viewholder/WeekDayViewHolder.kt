/*
 * Sticky header row that shows a weekday name with a setting label that can be enabled or
 * disabled.
 */
package viewholder

import android.view.View
import android.widget.TextView

import jp.syvemex.app.R

import app.widget.decoration.StickyHeaderDecoration

class WeekDayViewHolder(itemView: View) : StickyHeaderDecoration.HeaderViewHolder(itemView) {

    private var weekDayText: TextView? = null

    private var settingText: TextView? = null

    init {
        weekDayText = itemView.findViewById(R.id.tv_week_day)

        settingText = itemView.findViewById(R.id.tv_setting)
    }

    /**
     * Only the setting label's enabled state changes with isEnable; the weekday text is always
     * set.
     */
    fun bindWeekDay(weekday: String, isEnable: Boolean) {
        weekDayText?.text = weekday

        settingText?.isEnabled = isEnable
    }

}
